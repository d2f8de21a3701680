/*
 * Declares the GraphQL object type TheaterScreenSetCollection with no interfaces, built once and
 * exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TheaterScreenSetCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TheaterScreenSetCollection")
                .build()
    }
}

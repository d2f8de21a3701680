/*
 * Declares the GraphQL object type DiscoverScreenSetCollection with no interfaces, built once and
 * exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class DiscoverScreenSetCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("DiscoverScreenSetCollection")
                .build()
    }
}

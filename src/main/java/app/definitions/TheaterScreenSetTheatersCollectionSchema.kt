/*
 * Declares the GraphQL object type TheaterScreenSetTheatersCollection with no interfaces, built
 * once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TheaterScreenSetTheatersCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TheaterScreenSetTheatersCollection")
                .build()
    }
}

/*
 * Declares the GraphQL object type DiscoverScreenSetRailsCollection with no interfaces, built once
 * and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class DiscoverScreenSetRailsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("DiscoverScreenSetRailsCollection")
                .build()
    }
}

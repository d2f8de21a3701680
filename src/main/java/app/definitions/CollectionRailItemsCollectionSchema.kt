/*
 * Declares the GraphQL object type CollectionRailItemsCollection with no interfaces, built once
 * and exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class CollectionRailItemsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("CollectionRailItemsCollection")
                .build()
    }
}

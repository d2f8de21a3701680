/*
 * Declares the GraphQL object type IapScreenDetailsScreenItemsCollection with no interfaces, built
 * once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenDetailsScreenItemsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreenDetailsScreenItemsCollection")
                .build()
    }
}

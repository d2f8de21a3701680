/*
 * Declares the GraphQL object type IapScreenSetScreensCollection with no interfaces, built once
 * and exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenSetScreensCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreenSetScreensCollection")
                .build()
    }
}

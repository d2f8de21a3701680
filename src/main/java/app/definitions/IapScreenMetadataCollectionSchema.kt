/*
 * Declares the GraphQL object type IapScreenMetadataCollection with no interfaces, built once and
 * exposed through the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenMetadataCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreenMetadataCollection")
                .build()
    }
}

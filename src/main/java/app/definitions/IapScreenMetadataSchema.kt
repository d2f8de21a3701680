/*
 * Declares the GraphQL object type IapScreenMetadata, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenMetadataSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreenMetadata")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

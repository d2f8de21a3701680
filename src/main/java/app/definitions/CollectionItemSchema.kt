/*
 * Declares the GraphQL object type CollectionItem, built to implement the single interface held in
 * EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class CollectionItemSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("CollectionItem")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

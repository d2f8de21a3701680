/*
 * Declares the GraphQL object type CollectionRail, built to implement the single interface held in
 * EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class CollectionRailSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("CollectionRail")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

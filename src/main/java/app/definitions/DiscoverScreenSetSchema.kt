/*
 * Declares the GraphQL object type DiscoverScreenSet, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class DiscoverScreenSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("DiscoverScreenSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

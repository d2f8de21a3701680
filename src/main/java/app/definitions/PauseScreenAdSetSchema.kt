/*
 * Declares the GraphQL object type PauseScreenAdSet, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PauseScreenAdSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PauseScreenAdSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

/*
 * Declares the GraphQL object type PauseScreenAdTheaterSet, built to implement the single
 * interface held in EntryDefinitionHolder.collection, as a companion value.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PauseScreenAdTheaterSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PauseScreenAdTheaterSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

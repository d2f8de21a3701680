/*
 * Declares the GraphQL object type GuildEntryPointRail, built to implement the single interface
 * held in EntryDefinitionHolder.collection, as a companion value.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEntryPointRailSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEntryPointRail")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

/*
 * Declares the GraphQL object type GuildEntryPoint, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEntryPointSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEntryPoint")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

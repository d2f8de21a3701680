/*
 * Declares the GraphQL object type GuildEarlyAccessSet, built to implement the single interface
 * held in EntryDefinitionHolder.collection, as a companion value.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEarlyAccessSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEarlyAccessSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

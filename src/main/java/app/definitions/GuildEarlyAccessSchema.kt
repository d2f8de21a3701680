/*
 * Declares the GraphQL object type GuildEarlyAccess, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEarlyAccessSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEarlyAccess")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

/*
 * Declares the GraphQL object type GuildLandingHeader, built to implement the single interface
 * held in EntryDefinitionHolder.collection, as a companion value.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildLandingHeaderSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildLandingHeader")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

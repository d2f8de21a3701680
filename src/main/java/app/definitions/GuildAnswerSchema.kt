/*
 * Declares the GraphQL object type GuildAnswer, built to implement the single interface held in
 * EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildAnswerSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildAnswer")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

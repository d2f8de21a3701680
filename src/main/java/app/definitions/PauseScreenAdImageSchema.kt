/*
 * Declares the GraphQL object type PauseScreenAdImage, built to implement the single interface
 * held in EntryDefinitionHolder.collection, as a companion value.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PauseScreenAdImageSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PauseScreenAdImage")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

/*
 * Declares the GraphQL object type PifDisabledSlugs, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class PifDisabledSlugsSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("PifDisabledSlugs")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

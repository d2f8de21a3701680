/*
 * Declares the GraphQL object type ViewCounterBlurb, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class ViewCounterBlurbSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("ViewCounterBlurb")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

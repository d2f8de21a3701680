/*
 * Declares the GraphQL object type TheaterScreenSet, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TheaterScreenSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TheaterScreenSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

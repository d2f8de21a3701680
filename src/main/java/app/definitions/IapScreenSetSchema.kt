/*
 * Declares the GraphQL object type IapScreenSet, built to implement the single interface held in
 * EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreenSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

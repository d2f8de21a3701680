/*
 * Declares the GraphQL object type TelveViaScreenSet, built to implement the single interface held
 * in EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TelveViaScreenSetSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TelveViaScreenSet")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

/*
 * Declares the GraphQL object type TelveViaScreen, built to implement the single interface held in
 * EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TelveViaScreenSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("TelveViaScreen")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

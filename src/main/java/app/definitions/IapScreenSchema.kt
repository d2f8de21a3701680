/*
 * Declares the GraphQL object type IapScreen, built to implement the single interface held in
 * EntryDefinitionHolder.collection.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapScreenSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("IapScreen")
                .interfaces(listOf(
                        EntryDefinitionHolder.collection))
                .build()
    }
}

/*
 * Builds the IapDetailsScreenItem object type, listing EntryDefinitionHolder.collection as its one
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapDetailsScreenItemDefinition {
	companion object {
		val definition = ObjectType.Builder("IapDetailsScreenItem").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

/*
 * Builds the IapOffering object type, listing EntryDefinitionHolder.collection as its interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class IapOfferingDefinition {
	companion object {
		val definition = ObjectType.Builder("IapOffering").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

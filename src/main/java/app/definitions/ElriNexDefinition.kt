/*
 * Builds the ElriNex object type, listing EntryDefinitionHolder.collection as its interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class ElriNexDefinition {
	companion object {
		val definition = ObjectType.Builder("ElriNex").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

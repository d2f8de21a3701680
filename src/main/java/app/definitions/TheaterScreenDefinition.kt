/*
 * Builds the TheaterScreen object type, listing EntryDefinitionHolder.collection as its one
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TheaterScreenDefinition {
	companion object {
		val definition = ObjectType.Builder("TheaterScreen").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

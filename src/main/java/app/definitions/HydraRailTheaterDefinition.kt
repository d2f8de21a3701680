/*
 * Builds the HydraRailTheater object type, listing EntryDefinitionHolder.collection as its one
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class HydraRailTheaterDefinition {
	companion object {
		val definition = ObjectType.Builder("HydraRailTheater").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

/*
 * Builds the BasicVideoRail object type, listing EntryDefinitionHolder.collection as its one
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class BasicVideoRailDefinition {
	companion object {
		val definition = ObjectType.Builder("BasicVideoRail").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

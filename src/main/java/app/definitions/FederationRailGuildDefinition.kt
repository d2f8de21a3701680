/*
 * Builds the FederationRailGuild object type, listing EntryDefinitionHolder.collection as its one
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class FederationRailGuildDefinition {
	companion object {
		val definition = ObjectType.Builder("FederationRailGuild").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

/*
 * Builds the TheaterScreenRailsItem union from three definitions: ElriNex, CollectionRailSchema
 * and HydraRailTheater, each read from its own companion object.
 */
package app.definitions

import com.apollographql.apollo.api.UnionType

abstract class TheaterScreenRailsItemDefinition {
	companion object {
		val definition = UnionType("TheaterScreenRailsItem",
		  ElriNexDefinition.definition,
		  CollectionRailSchema.definition,
		  HydraRailTheaterDefinition.definition
        )
	}
}

package app.definitions

import ng.v0_2

abstract class TheaterScreenRailsItemDefinition {
	companion object {
		/**
		 * Reading these three definitions first initialises the companions of the referenced
		 * classes.
		 */
		val definition = v0_2("TheaterScreenRailsItem",
		  ElriNexDefinition.definition,
		  CollectionRailSchema.definition,
		  HydraRailTheaterDefinition.definition
        )
	}
}

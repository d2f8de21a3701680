package app.definitions

import ng.p0_2

abstract class ElriNexItemsCollectionDefinition {
	companion object {
		/**
		 * Built once on first companion access, with no locale list passed.
		 */
		val definition = p0_2.a_2("ElriNexItemsCollection").a()
	}
}

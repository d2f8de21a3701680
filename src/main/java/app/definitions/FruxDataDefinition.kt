package app.definitions

import ng.p0_2

abstract class FruxDataDefinition {
	companion object {
		/**
		 * Built once on first companion access; only the default locale is listed.
		 */
		val definition = p0_2.a_2("FruxData").b(listOf(SupportedLocale.default)).a()
	}
}

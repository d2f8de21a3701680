package app.definitions

import ng.p0_2

abstract class SupportedLocalesDefinition {
	companion object {
		/**
		 * Built once on first companion access; only the default locale is listed.
		 */
		val definition = p0_2.a_2("SupportedLocales").b(listOf(SupportedLocale.default)).a()
	}
}

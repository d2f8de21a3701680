/*
 * Builds the FeaturedSetV2 object type, listing EntryDefinitionHolder.collection as its one
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class FeaturedSetV2Definition {
	companion object {
		val definition = ObjectType.Builder("FeaturedSetV2").interfaces(listOf(EntryDefinitionHolder.collection)).build()
	}
}

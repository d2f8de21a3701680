/*
 * Builds the FeaturedSetV2ItemsCollection object type, which declares no interfaces.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class FeaturedSetV2ItemsCollectionDefinition {
	companion object {
		val definition = ObjectType.Builder("FeaturedSetV2ItemsCollection").build()
	}
}

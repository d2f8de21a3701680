/*
 * Builds the TheaterScreenHeroMetadataV2Collection object type, which declares no interfaces at
 * all.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class TheaterScreenHeroMetadataV2CollectionDefinition {
	companion object {
		val definition = ObjectType.Builder("TheaterScreenHeroMetadataV2Collection").build()
	}
}

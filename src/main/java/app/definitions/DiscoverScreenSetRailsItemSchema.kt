/*
 * Declares the GraphQL union DiscoverScreenSetRailsItem, whose three possible member types are
 * read from ElriNexDefinition, CollectionRailSchema and HydraRailDefinition.
 */
package app.definitions

import com.apollographql.apollo.api.UnionType

abstract class DiscoverScreenSetRailsItemSchema {
    companion object {
        val definition: UnionType = UnionType(
                "DiscoverScreenSetRailsItem",
                ElriNexDefinition.definition,
                CollectionRailSchema.definition,
                HydraRailDefinition.definition)
    }
}

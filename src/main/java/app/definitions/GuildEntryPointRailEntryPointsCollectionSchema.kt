/*
 * Declares the GraphQL object type GuildEntryPointRailEntryPointsCollection with no interfaces,
 * built once and exposed through the companion object.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

abstract class GuildEntryPointRailEntryPointsCollectionSchema {
    companion object {
        val definition: ObjectType = ObjectType.Builder("GuildEntryPointRailEntryPointsCollection")
                .build()
    }
}

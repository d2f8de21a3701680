/*
 * Defines GuildLandingScreenRailsItem as a union type whose possible members are the three rail
 * definitions passed in.
 */
package app.definitions

import com.apollographql.apollo.api.UnionType

/** Holder class for the GuildLandingScreenRailsItem type. */
abstract class GuildLandingScreenRailsItemHolder private constructor() {

  companion object {
    /**
     * Any value of this union resolves to exactly one member type.
     */
    val collection = UnionType(
        "GuildLandingScreenRailsItem", BasicVideoRailDefinition.definition, FederationRailGuildDefinition.definition, GuildEntryPointRailSchema.definition)
  }
}

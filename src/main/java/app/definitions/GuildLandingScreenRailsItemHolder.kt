package app.definitions

import ng.v0_2

/** Holder class for the GuildLandingScreenRailsItem type. */
abstract class GuildLandingScreenRailsItemHolder private constructor() {

  companion object {
    /**
     * The three rail definitions are each read when this companion initialises; argument order is
     * kept as given.
     */
    val collection = v0_2(
        "GuildLandingScreenRailsItem", BasicVideoRailDefinition.definition, FederationRailGuildDefinition.definition, GuildEntryPointRailSchema.definition)
  }
}

package app.definitions

import ng.p0_2

/** Holder class for the GuildLandingScreenRailsCollection type. */
abstract class GuildLandingScreenRailsCollectionHolder private constructor() {

  companion object {
    /**
     * Type name and holder name differ only by the "Holder" suffix; keep them in step.
     */
    val collection = p0_2.a_2("GuildLandingScreenRailsCollection").a()
  }
}

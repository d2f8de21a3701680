package app.definitions

import ng.p0_2

/** Holder class for the GuildLandingScreenCollection type. */
abstract class GuildLandingScreenCollectionHolder private constructor() {

  companion object {
    /**
     * Separate from GuildLandingScreenHolder: the type name and builder chain differ.
     */
    val collection = p0_2.a_2("GuildLandingScreenCollection").a()
  }
}

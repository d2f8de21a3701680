package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the GuildLandingScreen type. */
abstract class GuildLandingScreenHolder private constructor() {

  companion object {
    /**
     * Reads EntryDefinitionHolder.collection, so that holder initialises first the first time this
     * one is used.
     */
    val collection = p0_2.a_2("GuildLandingScreen")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

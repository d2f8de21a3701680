package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the SocialProof type. */
abstract class SocialProofHolder private constructor() {

  companion object {
    /**
     * Reads EntryDefinitionHolder.collection during its own initialisation.
     */
    val collection = p0_2.a_2("SocialProof")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

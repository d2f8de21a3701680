package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the PifScreenBlurb type. */
abstract class PifScreenBlurbHolder private constructor() {

  companion object {
    /**
     * Depends on EntryDefinitionHolder; renaming that holder's field breaks this chain.
     */
    val collection = p0_2.a_2("PifScreenBlurb")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

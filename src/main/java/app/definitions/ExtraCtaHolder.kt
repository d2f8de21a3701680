package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the ExtraCta type. */
abstract class ExtraCtaHolder private constructor() {

  companion object {
    /**
     * Same Entry-based chain as QrCodeCtaHolder and FeaturedCtaV2Holder.
     */
    val collection = p0_2.a_2("ExtraCta")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

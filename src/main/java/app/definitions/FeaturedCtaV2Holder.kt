package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the FeaturedCtaV2 type. */
abstract class FeaturedCtaV2Holder private constructor() {

  companion object {
    /**
     * The V2 suffix is part of the type name string and must be kept.
     */
    val collection = p0_2.a_2("FeaturedCtaV2")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

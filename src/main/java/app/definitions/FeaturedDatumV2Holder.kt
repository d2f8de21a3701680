package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the FeaturedDatumV2 type. */
abstract class FeaturedDatumV2Holder private constructor() {

  companion object {
    /**
     * Entry reference is added through b() before a().
     */
    val collection = p0_2.a_2("FeaturedDatumV2")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

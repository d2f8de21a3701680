package app.definitions

import ng.p0_2

/** Holder class for the FeaturedDatumV2ExtraCtasCollection type. */
abstract class FeaturedDatumV2ExtraCtasCollectionHolder private constructor() {

  companion object {
    /**
     * Name must match FeaturedDatumV2ExtraCtasCollection exactly.
     */
    val collection = p0_2.a_2("FeaturedDatumV2ExtraCtasCollection").a()
  }
}

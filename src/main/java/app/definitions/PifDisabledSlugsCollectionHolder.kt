package app.definitions

import ng.p0_2

/** Holder class for the PifDisabledSlugsCollection type. */
abstract class PifDisabledSlugsCollectionHolder private constructor() {

  companion object {
    /**
     * The type name string must stay identical to the one in the class doc.
     */
    val collection = p0_2.a_2("PifDisabledSlugsCollection").a()
  }
}

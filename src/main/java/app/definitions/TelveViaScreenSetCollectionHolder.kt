package app.definitions

import ng.p0_2

/** Holder class for the TelveViaScreenSetCollection type. */
abstract class TelveViaScreenSetCollectionHolder private constructor() {

  companion object {
    /**
     * The class cannot be instantiated; callers only read this value, built once on first use.
     */
    val collection = p0_2.a_2("TelveViaScreenSetCollection").a()
  }
}

package app.definitions

import ng.p0_2

/** Holder class for the TelveViaScreenSetScreensCollection type. */
abstract class TelveViaScreenSetScreensCollectionHolder private constructor() {

  companion object {
    /**
     * No further builder calls happen between the name and a(), unlike the entry-based holders.
     */
    val collection = p0_2.a_2("TelveViaScreenSetScreensCollection").a()
  }
}

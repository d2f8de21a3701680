package app.definitions

import ng.p0_2

/** Holder class for the PifScreenBlurbCollection type. */
abstract class PifScreenBlurbCollectionHolder private constructor() {

  companion object {
    /**
     * Has no b() step, so it takes no Entry reference.
     */
    val collection = p0_2.a_2("PifScreenBlurbCollection").a()
  }
}

package app.definitions

import ng.j0_2

/** Holder class for the Entry type. */
abstract class EntryDefinitionHolder private constructor() {

  companion object {
    /**
     * Built through j0_2, not p0_2 like the others; many holders here pass this value to b().
     */
    val collection = j0_2.a_2("Entry").a()
  }
}

package app.definitions

import com.apollographql.apollo.api.InterfaceType

/** Holder class for the Entry type. */
abstract class EntryDefinitionHolder private constructor() {

  companion object {
    /**
     * Built through j0_2, not p0_2 like the others; many holders here pass this value to b().
     */
    val collection = InterfaceType.Builder("Entry").build()
  }
}

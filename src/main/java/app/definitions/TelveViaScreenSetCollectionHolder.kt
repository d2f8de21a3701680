package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the TelveViaScreenSetCollection type. */
abstract class TelveViaScreenSetCollectionHolder private constructor() {

  companion object {
    /**
     * The class cannot be instantiated; callers only read this value, built once on first use.
     */
    val collection = ObjectType.Builder("TelveViaScreenSetCollection").build()
  }
}

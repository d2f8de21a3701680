/*
 * Defines the TelveViaScreenSetScreensCollection schema object type, built with no interfaces and
 * held in the companion.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the TelveViaScreenSetScreensCollection type. */
abstract class TelveViaScreenSetScreensCollectionHolder private constructor() {

  companion object {
    val collection = ObjectType.Builder("TelveViaScreenSetScreensCollection").build()
  }
}

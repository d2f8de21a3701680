/*
 * Defines the PifScreenBlurb schema object type, declared as implementing the shared Entry
 * interface from EntryDefinitionHolder.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the PifScreenBlurb type. */
abstract class PifScreenBlurbHolder private constructor() {

  companion object {
    val collection = ObjectType.Builder("PifScreenBlurb")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

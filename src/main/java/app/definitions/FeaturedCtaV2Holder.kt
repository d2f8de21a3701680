/*
 * Defines the FeaturedCtaV2 schema object type, declared as an implementation of the shared Entry
 * interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the FeaturedCtaV2 type. */
abstract class FeaturedCtaV2Holder private constructor() {

  companion object {
    val collection = ObjectType.Builder("FeaturedCtaV2")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

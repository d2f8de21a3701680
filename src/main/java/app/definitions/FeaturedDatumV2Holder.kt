/*
 * Defines the FeaturedDatumV2 schema object type, built once in the companion as an implementation
 * of Entry.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the FeaturedDatumV2 type. */
abstract class FeaturedDatumV2Holder private constructor() {

  companion object {
    val collection = ObjectType.Builder("FeaturedDatumV2")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

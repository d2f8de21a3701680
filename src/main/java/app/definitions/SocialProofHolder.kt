/*
 * Defines the SocialProof schema object type, built once in the companion as an implementation of
 * Entry.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the SocialProof type. */
abstract class SocialProofHolder private constructor() {

  companion object {
    val collection = ObjectType.Builder("SocialProof")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

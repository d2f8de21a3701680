/*
 * Builds the GuildLandingScreen object type once, in the companion, listing Entry from
 * EntryDefinitionHolder as its interface.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the GuildLandingScreen type. */
abstract class GuildLandingScreenHolder private constructor() {

  companion object {
    val collection = ObjectType.Builder("GuildLandingScreen")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

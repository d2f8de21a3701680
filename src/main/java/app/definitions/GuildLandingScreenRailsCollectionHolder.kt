package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the GuildLandingScreenRailsCollection type. */
abstract class GuildLandingScreenRailsCollectionHolder private constructor() {

  companion object {
    /**
     * Type name and holder name differ only by the "Holder" suffix; keep them in step.
     */
    val collection = ObjectType.Builder("GuildLandingScreenRailsCollection").build()
  }
}

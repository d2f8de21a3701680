package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the GuildLandingScreenCollection type. */
abstract class GuildLandingScreenCollectionHolder private constructor() {

  companion object {
    /**
     * Separate from GuildLandingScreenHolder: the type name and builder chain differ.
     */
    val collection = ObjectType.Builder("GuildLandingScreenCollection").build()
  }
}

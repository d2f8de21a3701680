package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the PifScreenBlurbCollection type. */
abstract class PifScreenBlurbCollectionHolder private constructor() {

  companion object {
    /**
     * Has no b() step, so it takes no Entry reference.
     */
    val collection = ObjectType.Builder("PifScreenBlurbCollection").build()
  }
}

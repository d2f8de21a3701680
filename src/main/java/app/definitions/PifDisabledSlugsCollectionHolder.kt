package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the PifDisabledSlugsCollection type. */
abstract class PifDisabledSlugsCollectionHolder private constructor() {

  companion object {
    /**
     * The type name string must stay identical to the one in the class doc.
     */
    val collection = ObjectType.Builder("PifDisabledSlugsCollection").build()
  }
}

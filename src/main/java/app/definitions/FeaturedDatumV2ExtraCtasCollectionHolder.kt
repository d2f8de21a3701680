/*
 * Defines the FeaturedDatumV2ExtraCtasCollection schema object type, built with no interfaces,
 * unlike the Entry-based types.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the FeaturedDatumV2ExtraCtasCollection type. */
abstract class FeaturedDatumV2ExtraCtasCollectionHolder private constructor() {

  companion object {
    val collection = ObjectType.Builder("FeaturedDatumV2ExtraCtasCollection").build()
  }
}

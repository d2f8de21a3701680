package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the ExtraCta type. */
abstract class ExtraCtaHolder private constructor() {

  companion object {
    /**
     * Same Entry-based chain as QrCodeCtaHolder and FeaturedCtaV2Holder.
     */
    val collection = ObjectType.Builder("ExtraCta")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

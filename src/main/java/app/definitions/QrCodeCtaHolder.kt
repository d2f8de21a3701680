package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the QrCodeCta type. */
abstract class QrCodeCtaHolder private constructor() {

  companion object {
    /**
     * The name passed to a_2 must match the QrCodeCta type exactly.
     */
    val collection = ObjectType.Builder("QrCodeCta")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the QrCodeCta type. */
abstract class QrCodeCtaHolder private constructor() {

  companion object {
    /**
     * The name passed to a_2 must match the QrCodeCta type exactly.
     */
    val collection = p0_2.a_2("QrCodeCta")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

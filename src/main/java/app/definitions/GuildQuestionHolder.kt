package app.definitions

import fq.r_2
import ng.p0_2

/** Holder class for the GuildQuestion type. */
abstract class GuildQuestionHolder private constructor() {

  companion object {
    /**
     * Chained through b() with the Entry collection before a().
     */
    val collection = p0_2.a_2("GuildQuestion")
      .b(r_2.e(EntryDefinitionHolder.collection))
      .a()
  }
}

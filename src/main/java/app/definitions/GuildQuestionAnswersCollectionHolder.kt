package app.definitions

import ng.p0_2

/** Holder class for the GuildQuestionAnswersCollection type. */
abstract class GuildQuestionAnswersCollectionHolder private constructor() {

  companion object {
    /**
     * Plain name-only definition without the Entry reference.
     */
    val collection = p0_2.a_2("GuildQuestionAnswersCollection").a()
  }
}

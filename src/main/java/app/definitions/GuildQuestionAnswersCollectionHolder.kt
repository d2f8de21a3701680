package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the GuildQuestionAnswersCollection type. */
abstract class GuildQuestionAnswersCollectionHolder private constructor() {

  companion object {
    /**
     * Plain name-only definition without the Entry reference.
     */
    val collection = ObjectType.Builder("GuildQuestionAnswersCollection").build()
  }
}

/*
 * Defines the GuildQuestion schema object type, built once in the companion as an implementation
 * of Entry.
 */
package app.definitions

import com.apollographql.apollo.api.ObjectType

/** Holder class for the GuildQuestion type. */
abstract class GuildQuestionHolder private constructor() {

  companion object {
    val collection = ObjectType.Builder("GuildQuestion")
      .interfaces(listOf(EntryDefinitionHolder.collection))
      .build()
  }
}

/*
 * Converts one episode object of EpisodeByGuidQuery between JSON and EpisodeByGuidQuery.Episode,
 * pairing __typename with the fields handled by EpisodeFragmentAdapter. fromJson reads __typename,
 * rewinds, and lets the fragment adapter read the same object from its start. toJson writes
 * __typename and then the fragment's keys into the same object, so the fragment data stays flat
 * rather than nested.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.EpisodeFragmentAdapter
import app.graphql3.EpisodeByGuidQuery

object EpisodeDataAdapter : Adapter<EpisodeByGuidQuery.Episode> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeByGuidQuery.Episode {
      var __typename: String? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // rewind so the fragment adapter reads the same object
      reader.rewind()
      // Rewinding needs a reader that can replay the object; EpisodeFieldAdapter supplies one by
      // wrapping this adapter in obj(true).
      val episodeFragment = EpisodeFragmentAdapter.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField raises an error instead of building an Episode
      // with no type name.
      return EpisodeByGuidQuery.Episode(__typename ?: missingField(reader, "__typename"), episodeFragment)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeByGuidQuery.Episode) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: EpisodeByGuidQuery.Episode,
   ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeFragmentAdapter.toJson(writer, customScalarAdapters, value.episodeFragment)
   }

   val RESPONSE_NAMES = listOf("__typename")
}

/*
 * Reads and writes the data root of EpisodeByGuidQuery, whose only key, episode, holds a nullable
 * object handled by EpisodeDataAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeByGuidQuery

object EpisodeFieldAdapter : Adapter<EpisodeByGuidQuery.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeByGuidQuery.Data {
      var episode: EpisodeByGuidQuery.Episode? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers the episode object so EpisodeDataAdapter can rewind it. nullable()
            // turns a JSON null into a null episode, and a response without the key also leaves it
            // null.
            0 -> episode = EpisodeDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return EpisodeByGuidQuery.Data(episode)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeByGuidQuery.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: EpisodeByGuidQuery.Data,
   ) {
      writer.name("episode")
      EpisodeDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.episode)
   }

   val RESPONSE_NAMES = listOf("episode")
}

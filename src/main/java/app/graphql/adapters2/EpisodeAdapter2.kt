/*
 * Reads and writes the top-level data of EpisodeSourceUrlQuery, whose single episode field is
 * handed to SourceAdapter, wrapped for object and null handling. An absent or null episode gives a
 * Data with a null episode.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeSourceUrlQuery

object EpisodeAdapter2 : Adapter<EpisodeSourceUrlQuery.Data> {
  val RESPONSE_NAMES = listOf("episode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeSourceUrlQuery.Data {
    var episode: EpisodeSourceUrlQuery.Episode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the episode object around SourceAdapter, and nullable() turns a
        // JSON null into a null episode.
        0 -> episode = SourceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return EpisodeSourceUrlQuery.Data(episode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeSourceUrlQuery.Data) {
    writer.name("episode")
    SourceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episode)
  }
}

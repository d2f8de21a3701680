/*
 * Reads and writes the episode object of EpisodeSourceUrlQuery, whose one field source is a
 * nullable object handed to UrlAdapter. A missing source key and an explicit null both give an
 * Episode with source null, and toJson always writes the key.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeSourceUrlQuery.Episode
import app.graphql3.EpisodeSourceUrlQuery.Source

object SourceAdapter : Adapter<Episode> {
  val RESPONSE_NAMES: List<String> = listOf("source")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Episode {
    var _source: Source? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _source = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Episode(
      source = _source
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Episode
  ) {
    writer.name("source")
    UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.source)
  }
}

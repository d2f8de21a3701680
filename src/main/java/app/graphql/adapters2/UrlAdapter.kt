/*
 * Maps the source object of EpisodeSourceUrlQuery to Source and back. Its single url key may be
 * missing or null, and both cases give a null url. toJson always writes the key, null included.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeSourceUrlQuery.Source

object UrlAdapter : Adapter<Source> {
  val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Source {
    var _url: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Source(
      url = _url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Source
  ) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}

/*
 * Converts the contentRating and genres pair of AllProjectsQuery.Metadata between JSON and its
 * object form. fromJson takes the keys in any order and fills local variables from whichever ones
 * appear, then builds Metadata once the name loop ends. toJson writes both keys in a fixed order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery

object ContentRatingAdapter : Adapter<AllProjectsQuery.Metadata> {
  val RESPONSE_NAMES = listOf("contentRating", "genres")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.Metadata {
    var contentRating: String? = null
    var genres: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> contentRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // genres is read as a nullable list of nullable strings, then null entries are dropped, so
        // ["a", null, "b"] becomes ["a", "b"]; a JSON null for the whole field stays null.
        1 -> genres = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }

    return AllProjectsQuery.Metadata(contentRating, genres)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.Metadata) {
    writer.name("contentRating")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentRating)
    writer.name("genres")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genres)
  }
}

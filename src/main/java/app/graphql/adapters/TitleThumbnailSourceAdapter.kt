/*
 * Converts GuildLandingScreenQuery.Item3 to and from an object with three optional strings: title,
 * thumbnailCloudinaryPath and sourceUrl. Each goes through NullableStringAdapter, so a JSON null
 * and an absent key both give null, and no key is checked for presence.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [GuildLandingScreenQuery.Item3].
 */
object TitleThumbnailSourceAdapter : Adapter<GuildLandingScreenQuery.Item3> {
  val RESPONSE_NAMES =
    listOf("title", "thumbnailCloudinaryPath", "sourceUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.Item3 {
    var title: String? = null
    var thumbnailCloudinaryPath: String? = null
    var sourceUrl: String? = null

    // selectName maps "title", "thumbnailCloudinaryPath" and "sourceUrl" to 0, 1 and 2. For
    // example, {"sourceUrl":"u","title":"t"} gives title "t", thumbnailCloudinaryPath null and
    // sourceUrl "u".
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumbnailCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sourceUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GuildLandingScreenQuery.Item3(
      title = title,
      thumbnailCloudinaryPath = thumbnailCloudinaryPath,
      sourceUrl = sourceUrl
    )
  }

  /**
   * Output order follows RESPONSE_NAMES, not the order the keys were read in, and null values are
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.Item3) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("thumbnailCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailCloudinaryPath)

    writer.name("sourceUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceUrl)
  }
}

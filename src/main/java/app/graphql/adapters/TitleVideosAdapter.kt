/*
 * Reads and writes GuildLandingScreenQuery.OnBasicVideoRail, which has an optional title string
 * and an optional videosCollection object handled by ResultItemListAdapter. Neither field is
 * required, so the result is built from whichever keys appeared.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

/**
 * Adapter for [GuildLandingScreenQuery.OnBasicVideoRail].
 */
object TitleVideosAdapter : Adapter<GuildLandingScreenQuery.OnBasicVideoRail> {
  val RESPONSE_NAMES =
    listOf("title", "videosCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.OnBasicVideoRail {
    var title: String? = null
    var videosCollection: GuildLandingScreenQuery.VideosCollection? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable catches a JSON null for videosCollection, and ResultItemListAdapter is then not
        // called. Otherwise the obj wrapper hands the object to ResultItemListAdapter to read.
        1 -> videosCollection = ResultItemListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GuildLandingScreenQuery.OnBasicVideoRail(
      title = title,
      videosCollection = videosCollection
    )
  }

  /**
   * Both keys are written on every call, title first, with nulls written explicitly. No object is
   * opened or closed here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.OnBasicVideoRail) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("videosCollection")
    ResultItemListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.videosCollection)
  }
}

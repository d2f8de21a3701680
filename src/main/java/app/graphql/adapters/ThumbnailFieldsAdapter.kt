/*
 * Converts a thumbnail entry (Item2) of GuildLandingScreenQuery, made of three optional strings:
 * id, title and thumbnailCloudinaryPath. fromJson matches keys by their index in RESPONSE_NAMES,
 * and toJson writes them back in the same order.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import rg.JsonReader
import rg.JsonWriter

internal object ThumbnailFieldsAdapter : Adapter<GuildLandingScreenQuery.Item2> {
    /**
     * Positions 0, 1 and 2 map to id, title and thumbnailCloudinaryPath in the when of fromJson,
     * so the list and the cases must change together.
     */
    val RESPONSE_NAMES = listOf("id", "title", "thumbnailCloudinaryPath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.Item2 {
        var id: String? = null
        var title: String? = null
        var thumbnailCloudinaryPath: String? = null

        // Keys may arrive in any order and none is required, so an object holding only title gives
        // an Item2 with id and thumbnailCloudinaryPath null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnailCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GuildLandingScreenQuery.Item2(
            id = id,
            title = title,
            thumbnailCloudinaryPath = thumbnailCloudinaryPath
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.Item2) {
        // Every key is written, null values as JSON null, so reading this output fills the same
        // fields.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("thumbnailCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnailCloudinaryPath)
    }
}

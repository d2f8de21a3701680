/*
 * Converts the videos collection of GuildLandingScreenQuery to and from a JSON object with one
 * "items" array, and TitleThumbnailSourceAdapter reads and writes each entry. fromJson and toJson
 * use the same adapter chain, so written output reads back the same way.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResultItemListAdapter : Adapter<GuildLandingScreenQuery.VideosCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.VideosCollection {
        var items: List<GuildLandingScreenQuery.Item3?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Entries are read as objects and may be null, while the array itself is required.
                0 -> items = TitleThumbnailSourceAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when the "items" key never appeared, so items is never null past
        // this point.
        return GuildLandingScreenQuery.VideosCollection(
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.VideosCollection) {
        writer.name("items")
        TitleThumbnailSourceAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

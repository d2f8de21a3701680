/*
 * Converts a TelveViaScreenDataQuery Item to and from a JSON object with a single optional
 * "screensCollection" key, whose object value is handled by ItemsQueryAdapter. A missing or null
 * collection yields an Item whose screensCollection is null.
 */
package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ScreensCollectionAdapter : Adapter<TelveViaScreenDataQuery.Item> {
    val RESPONSE_NAMES = listOf("screensCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelveViaScreenDataQuery.Item {
        var screensCollection: TelveViaScreenDataQuery.ScreensCollection? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The nested value is read as an object through ItemsQueryAdapter, and nullable()
                // accepts a JSON null in its place.
                0 -> screensCollection = ItemsQueryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.Item(
            screensCollection = screensCollection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelveViaScreenDataQuery.Item) {
        writer.name("screensCollection")
        ItemsQueryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.screensCollection)
    }
}

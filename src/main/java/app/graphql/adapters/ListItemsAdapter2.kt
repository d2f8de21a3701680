/*
 * Converts the disabled-slugs collection of PifDisabledSlugsQuery between JSON and its object. Its
 * single items field is a required list of nullable entries, each read and written by SlugAdapter
 * as an object with one optional slug.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.list
import app.graphql.PifDisabledSlugsQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import rg.JsonReader
import rg.JsonWriter

internal object ListItemsAdapter2 : Adapter<PifDisabledSlugsQuery.PifDisabledSlugsCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PifDisabledSlugsQuery.PifDisabledSlugsCollection {
            var items: List<PifDisabledSlugsQuery.Item?>? = null

            // Only index 0 of RESPONSE_NAMES, items, fills a value; any other selectName result
            // ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        items = SlugAdapter.obj().nullable().list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing items key makes missingField throw, but entries may still be null: [null,
            // {"slug": "a"}] gives two entries, the first null.
            return PifDisabledSlugsQuery.PifDisabledSlugsCollection(
                items = items ?: missingField(reader, "items")
            )
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifDisabledSlugsQuery.PifDisabledSlugsCollection) {
        // The items key is always written, followed by the list through the same chain used for
        // reading.
        writer.name("items")
        SlugAdapter.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.items)
    }
}

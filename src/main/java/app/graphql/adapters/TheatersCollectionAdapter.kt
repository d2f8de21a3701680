/*
 * Handles one item of TheaterScreenSetQuery, an object with one optional field,
 * theatersCollection, which ListItemsAdapter reads and writes through obj and nullable.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import app.graphql.TheaterScreenSetQuery
import ng.Adapter
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object TheatersCollectionAdapter : Adapter<TheaterScreenSetQuery.Item> {
    val RESPONSE_NAMES = listOf("theatersCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TheaterScreenSetQuery.Item {
            var theatersCollection: TheaterScreenSetQuery.TheatersCollection? = null

            // Any selectName result other than 0 ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> theatersCollection = ListItemsAdapter.obj()
                        .nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // There is no missingField check, so an absent key and JSON null both leave
            // theatersCollection null.
            return TheaterScreenSetQuery.Item(
                theatersCollection = theatersCollection
            )
        }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TheaterScreenSetQuery.Item) {
        // The key is always written, and a null collection goes out as JSON null.
        writer.name("theatersCollection")
        ListItemsAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.theatersCollection)
    }
}

/*
 * Handles the top-level data object of PifScreenBlurbQuery, whose one optional field,
 * pifScreenBlurbCollection, is read and written by TextItemsAdapter through obj and nullable. A
 * missing or null collection is accepted and kept as null.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.nullable
import app.graphql.PifScreenBlurbQuery
import ng.Adapter
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object PifBlurbCollectionAdapter : Adapter<PifScreenBlurbQuery.Data> {
    val RESPONSE_NAMES = listOf("pifScreenBlurbCollection")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PifScreenBlurbQuery.Data {
        var pifScreenBlurbCollection: PifScreenBlurbQuery.PifScreenBlurbCollection? = null

        // break@loop leaves the while loop itself; any selectName result other than 0 ends
        // reading.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pifScreenBlurbCollection = TextItemsAdapter.obj()
                    .nullable()
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break@loop
            }
        }

        // There is no missingField check, so an absent key and JSON null both give a Data with a
        // null collection.
        return PifScreenBlurbQuery.Data(
            pifScreenBlurbCollection = pifScreenBlurbCollection
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifScreenBlurbQuery.Data) {
        // The key is always written, and a null collection goes out as JSON null.
        writer.name("pifScreenBlurbCollection")
        TextItemsAdapter.obj().nullable()
            .toJson(
                writer,
                customScalarAdapters,
                value.pifScreenBlurbCollection
            )
    }
}

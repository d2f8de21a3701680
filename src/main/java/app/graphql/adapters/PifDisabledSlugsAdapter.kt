/*
 * Maps the top-level data of PifDisabledSlugsQuery to and from JSON, with its only field,
 * pifDisabledSlugsCollection, handled by ListItemsAdapter2 as a nullable object. fromJson scans
 * keys until no listed one remains and makes no presence check, so an absent key and a JSON null
 * both produce Data with a null collection.
 */
package app.graphql.adapters

import app.graphql.PifDisabledSlugsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PifDisabledSlugsAdapter : Adapter<PifDisabledSlugsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pifDisabledSlugsCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PifDisabledSlugsQuery.Data {
        var pifDisabledSlugsCollection: PifDisabledSlugsQuery.PifDisabledSlugsCollection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pifDisabledSlugsCollection = ListItemsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PifDisabledSlugsQuery.Data(
            pifDisabledSlugsCollection = pifDisabledSlugsCollection,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifDisabledSlugsQuery.Data) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PifDisabledSlugsQuery.Data) {
        writer.name("pifDisabledSlugsCollection")
        // obj() supplies the object braces around ListItemsAdapter2's fields, and nullable() turns
        // a null collection into JSON null, so the key is always written.
        ListItemsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.pifDisabledSlugsCollection)
    }
}

/*
 * Converts GuildLandingScreenQuery.EntryPointsCollection, which holds a required items array whose
 * elements ThumbnailFieldsAdapter reads and writes as nullable objects. fromJson keeps reading
 * keys until none of RESPONSE_NAMES is left, then rejects a response without items. toJson
 * delegates to writeData, which writes the single key into an object its caller has already
 * opened.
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

object ItemsCollectionAdapter2 : Adapter<GuildLandingScreenQuery.EntryPointsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.EntryPointsCollection {
        var items: List<GuildLandingScreenQuery.Item2?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For {"items":[null,{...}]} the list has two entries, the first null. Only the
                // elements may be null, because list() is not itself wrapped in nullable().
                0 -> items =
                    ThumbnailFieldsAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            missingField(reader, "items")
        }
        return GuildLandingScreenQuery.EntryPointsCollection(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.EntryPointsCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.EntryPointsCollection) {
        writer.name("items")
        ThumbnailFieldsAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

/*
 * Converts GuildEarlyAccessSetQuery.ItemsCollection, a wrapper around one required items array
 * whose elements are nullable objects handled by ProjectDetailsAdapter. fromJson collects the
 * array while scanning the object's keys and then checks that it was present. writeData emits the
 * same key through the same adapter chain, so toJson output can be read back by fromJson.
 */
package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemListOfNodesAdapter : Adapter<GuildEarlyAccessSetQuery.ItemsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildEarlyAccessSetQuery.ItemsCollection {
        var items: List<GuildEarlyAccessSetQuery.Item1?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = ProjectDetailsAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            // missingField throws, so a missing key never reaches the constructor, while an empty
            // array [] counts as present and passes.
            missingField(reader, "items")
        }
        return GuildEarlyAccessSetQuery.ItemsCollection(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildEarlyAccessSetQuery.ItemsCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildEarlyAccessSetQuery.ItemsCollection) {
        writer.name("items")
        ProjectDetailsAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

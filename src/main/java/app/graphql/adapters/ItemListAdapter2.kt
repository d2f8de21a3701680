/*
 * Converts DiscoverScreenSetQuery.ItemsCollection, whose single required items array holds
 * nullable elements parsed by TypenameWithFragmentAdapter. Elements go through obj(true) in both
 * directions, so reading and writing use the same wrapping. fromJson stops once the object's
 * listed keys are used up and fails if items never appeared.
 */
package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemListAdapter2 : Adapter<DiscoverScreenSetQuery.ItemsCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.ItemsCollection {
        var items: List<DiscoverScreenSetQuery.FeaturedDatumItem?>? = null
        while (true) {
            // Buffering copies each element object into memory before TypenameWithFragmentAdapter
            // sees it, which lets an element adapter rewind to that object's start. An element
            // written as JSON null never reaches that adapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is read through a buffered object adapter
                0 -> items = TypenameWithFragmentAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            missingField(reader, "items")
        }
        return DiscoverScreenSetQuery.ItemsCollection(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.ItemsCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.ItemsCollection) {
        writer.name("items")
        TypenameWithFragmentAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

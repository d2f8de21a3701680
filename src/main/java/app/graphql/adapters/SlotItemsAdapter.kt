/*
 * Reads and writes the AdSetsCollection of PauseScreenAdsQuery: a required items array whose
 * entries, each null or an object, are handled by ImagesCollectionAdapter. The read loop collects
 * the field by its index and then checks that it was present before building the collection.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.PauseScreenAdsQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.missingField
import rg.JsonReader
import rg.JsonWriter

internal object SlotItemsAdapter : Adapter<PauseScreenAdsQuery.AdSetsCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseScreenAdsQuery.AdSetsCollection {
        var items: List<PauseScreenAdsQuery.ImagesItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = ImagesCollectionAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing items field triggers missingField, which raises an error; a JSON array that
        // contains null entries is kept as it is.
        if (items == null) {
            missingField(reader, "items")
        }
        return PauseScreenAdsQuery.AdSetsCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseScreenAdsQuery.AdSetsCollection) {
        writer.name("items")
        ImagesCollectionAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}

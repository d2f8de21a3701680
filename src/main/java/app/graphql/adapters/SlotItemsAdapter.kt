package app.graphql.adapters

import app.graphql.PauseScreenAdsQuery
import ng.Adapter
import ng.Adapters
import ng.Assertions
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

internal object SlotItemsAdapter : Adapter<PauseScreenAdsQuery.AdSetsCollection> {
    private val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PauseScreenAdsQuery.AdSetsCollection {
        var items: List<PauseScreenAdsQuery.ImagesCollection?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself is required, but its elements may be null.
                0 -> items = Adapters.list(Adapters.nullable(Adapters.obj(ImagesCollectionAdapter))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Assertions.missingField must never return. Otherwise items could not be passed as
        // non-null below.
        if (items == null) {
            Assertions.missingField(reader, "items")
        }
        return PauseScreenAdsQuery.AdSetsCollection(items)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PauseScreenAdsQuery.AdSetsCollection) {
        writer.name("items")
        Adapters.list(Adapters.nullable(Adapters.obj(ImagesCollectionAdapter))).toJson(writer, customScalarAdapters, value.items)
    }
}

/*
 * Converts one ad-set entry of PauseScreenAdsQuery between JSON and
 * PauseScreenAdsQuery.AdSetsItem. Its only field, adSetsCollection, is handed to SlotItemsAdapter,
 * wrapped by obj() and nullable(). ItemsFragmentAdapter reads and writes whole lists of these
 * entries through this adapter.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.PauseScreenAdsQuery

object AdSetsCollectionAdapter : Adapter<PauseScreenAdsQuery.AdSetsItem> {
    val RESPONSE_NAMES: List<String> = listOf("adSetsCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PauseScreenAdsQuery.AdSetsItem {
        var adSetsCollection: PauseScreenAdsQuery.AdSetsCollection? = null
        // Each key matching index 0 overwrites the earlier value, so a repeated key keeps its last
        // value. Any other selectName result ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    adSetsCollection =
                        SlotItemsAdapter.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        return PauseScreenAdsQuery.AdSetsItem(
          adSetsCollection = adSetsCollection
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PauseScreenAdsQuery.AdSetsItem
    ) {
        // The nullable wrapper writes a null adSetsCollection as JSON null, so the key is always
        // present in the output.
        writer.name("adSetsCollection")
        SlotItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.adSetsCollection)
    }
}

/*
 * Converts PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection, which holds a required items
 * array of nullable ad-set entries. Each element goes through AdSetsCollectionAdapter, which in
 * turn hands its adSetsCollection to SlotItemsAdapter, so this adapter sits one level above that
 * nesting.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.PauseScreenAdsQuery

object ItemsFragmentAdapter : Adapter<PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection {
        // Null here only marks that the items key has not been seen yet; once read, the list
        // replaces it.
        var items: List<PauseScreenAdsQuery.AdSetsItem?>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    items =
                        AdSetsCollectionAdapter.obj().nullable().list().fromJson(reader,
                            customScalarAdapters)
                else -> break@loop
            }
        }
        // An object lacking items reaches missingField, which throws and names the field, so
        // callers never get a collection without a list.
        return PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection(
          items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PauseScreenAdsQuery.PauseScreenAdTheaterSetCollection
    ) {
        writer.name("items")
        AdSetsCollectionAdapter.obj().nullable().list().toJson(writer,
            customScalarAdapters, value.items)
    }
}

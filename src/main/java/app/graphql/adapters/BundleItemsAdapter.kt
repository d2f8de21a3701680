/*
 * Converts the object holding a featured set's "items" array between JSON and
 * DiscoverScreenSetQuery.FeaturedSetV2Collection. Each array element goes to
 * ItemsCollectionAdapter through the obj, nullable and list wrappers, in both directions.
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

public object BundleItemsAdapter : Adapter<DiscoverScreenSetQuery.FeaturedSetV2Collection> {
  /**
   * Index i of this list is the number selectName returns for that key, so the list must stay in
   * step with the branches of the when below.
   */
  public val RESPONSE_NAMES: List<String> = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.FeaturedSetV2Collection {
    var items: List<DiscoverScreenSetQuery.FeaturedItem?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The array itself must be present, but any element may be null because nullable sits
        // inside list. If the key appears twice, the later value overwrites the earlier one.
        0 -> items = ItemsCollectionAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return DiscoverScreenSetQuery.FeaturedSetV2Collection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.FeaturedSetV2Collection) {
    writer.name("items")
    ItemsCollectionAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.items)
  }
}

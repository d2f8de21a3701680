/*
 * Maps DiscoverScreenSetQuery.FeaturedItem, which has one optional "itemsCollection" object, and
 * sends that nested object to ItemListAdapter2 in both directions. Reading loops over the object's
 * names until selectName reports no further match. Writing emits the name even when the value is
 * null.
 */
package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemsCollectionAdapter : Adapter<DiscoverScreenSetQuery.FeaturedItem> {
  val RESPONSE_NAMES = listOf("itemsCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.FeaturedItem {
    var _itemsCollection: DiscoverScreenSetQuery.ItemsCollection? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a null collection; otherwise obj() handles the braces
        // and ItemListAdapter2 reads the fields inside them.
        0 -> _itemsCollection = ItemListAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no missingField check, so an absent "itemsCollection" gives a FeaturedItem with a
    // null collection.
    return DiscoverScreenSetQuery.FeaturedItem(
        itemsCollection = _itemsCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.FeaturedItem) {
    writeItemsCollection(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
  }

  fun writeItemsCollection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.FeaturedItem) {
    writer.name("itemsCollection")
    // When value.itemsCollection is null, nullable() writes a JSON null, so the key is present in
    // every output.
    ItemListAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.itemsCollection)
  }
}

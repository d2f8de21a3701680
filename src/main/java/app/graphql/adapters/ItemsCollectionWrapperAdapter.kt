/*
 * Acts as the element adapter for ItemsAdapter2's "items" list and turns each object into a
 * GuildEarlyAccessSetQuery.Item. Its single optional "itemsCollection" field goes to
 * ItemListOfNodesAdapter, wrapped so that it may be null. An absent key gives a null field rather
 * than an error.
 */
package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ItemsCollectionWrapperAdapter : Adapter<GuildEarlyAccessSetQuery.Item> {
  val RESPONSE_NAMES = listOf("itemsCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GuildEarlyAccessSetQuery.Item {
    var _itemsCollection: GuildEarlyAccessSetQuery.ItemsCollection? = null

    // Any result other than 0 ends the loop, including the value selectName returns at the end of
    // the object.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _itemsCollection = ItemListOfNodesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }

    // An absent key gives an Item whose itemsCollection is null; nothing is thrown here.
    return GuildEarlyAccessSetQuery.Item(itemsCollection = _itemsCollection)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GuildEarlyAccessSetQuery.Item) {
    writeItemsCollectionWrapper(writer, customScalarAdapters, value)
  }

  fun writeItemsCollectionWrapper(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GuildEarlyAccessSetQuery.Item) {
    // Writes into an object the caller has already opened, as the obj() wrapper in ItemsAdapter2
    // does.
    writer.name("itemsCollection")
    ItemListOfNodesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.itemsCollection)
  }
}

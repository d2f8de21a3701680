/*
 * Reads and writes GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection, whose only field is a
 * required "items" list of nullable Item objects. Each element goes to
 * ItemsCollectionWrapperAdapter, which passes its own "itemsCollection" on to
 * ItemListOfNodesAdapter. Unlike the other list adapters here, the elements are wrapped with obj()
 * and are not buffered.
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

public object ItemsAdapter2 : Adapter<GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection {
    var _items: List<GuildEarlyAccessSetQuery.Item?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each match reassigns _items, so a repeated "items" key keeps only the last list.
        0 -> _items = ItemsCollectionWrapperAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An absent "items" key leaves _items null, and missingField then throws instead of returning
    // a collection.
    return GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection(
      items = _items ?: missingField(reader, "items")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection) {
    writeItems(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
  }

  fun writeItems(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection) {
    // Only the name and the array are written; the enclosing braces come from the caller, for
    // example through an obj() wrapper.
    writer.name("items")
    ItemsCollectionWrapperAdapter.obj().nullable().list().toJson(writer, customScalarAdapters,
        value.items)
  }
}

/*
 * Maps DiscoverScreenSetQuery.DiscoverScreenSetItem, whose single optional "railsCollection"
 * object is read and written by RootItemsAdapter through obj() and nullable(). Reading stops when
 * selectName no longer matches, and an absent key gives a null railsCollection rather than an
 * error.
 */
package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object RailsCollectionAdapter : Adapter<DiscoverScreenSetQuery.DiscoverScreenSetItem> {
  val RESPONSE_NAMES = listOf("railsCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiscoverScreenSetQuery.DiscoverScreenSetItem {
    var _railsCollection: DiscoverScreenSetQuery.RailsCollection? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null through as a null collection; otherwise obj() handles the
        // braces and RootItemsAdapter reads the fields inside them.
        0 -> _railsCollection = RootItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // No missingField check here, unlike the adapters that require "items".
    return DiscoverScreenSetQuery.DiscoverScreenSetItem(
        railsCollection = _railsCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DiscoverScreenSetQuery.DiscoverScreenSetItem) {
    writeRailsCollection(writer, customScalarAdapters, value)
  }

  fun writeRailsCollection(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DiscoverScreenSetQuery.DiscoverScreenSetItem) {
    // The key is written even when railsCollection is null, since nullable() emits a JSON null for
    // it.
    writer.name("railsCollection")
    RootItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.railsCollection)
  }
}

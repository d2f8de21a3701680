package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object RailsCollectionAdapter : a_2<DiscoverScreenSetQuery.DiscoverScreenSetItem> {
  val RESPONSE_NAMES = listOf("railsCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      DiscoverScreenSetQuery.DiscoverScreenSetItem {
    var _railsCollection: DiscoverScreenSetQuery.RailsCollection? = null

    // Branch 0 matches railsCollection at position 0 of RESPONSE_NAMES. Other results end the
    // loop, and a repeated value overwrites the earlier one.
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _railsCollection = b_2.b(b_2.d(RootItemsAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without railsCollection in the input, the item is built with null.
    return DiscoverScreenSetQuery.DiscoverScreenSetItem(
        railsCollection = _railsCollection
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: DiscoverScreenSetQuery.DiscoverScreenSetItem) {
    writeRailsCollection(writer, customScalarAdapters, value)
  }

  fun writeRailsCollection(writer: g_2, customScalarAdapters: y_2,
      value: DiscoverScreenSetQuery.DiscoverScreenSetItem) {
    // The name is written even when railsCollection is null.
    writer.u1("railsCollection")
    b_2.b(b_2.d(RootItemsAdapter)).b(writer, customScalarAdapters,
        value.railsCollection)
  }
}

package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ItemsCollectionAdapter : a_2<DiscoverScreenSetQuery.FeaturedItem> {
  val RESPONSE_NAMES = listOf("itemsCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.FeaturedItem {
    var _itemsCollection: DiscoverScreenSetQuery.ItemsCollection? = null

    // Branch 0 matches position 0 of RESPONSE_NAMES, and any other result ends the loop. If
    // itemsCollection never arrives it stays null, and a repeated itemsCollection overwrites the
    // earlier value.
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _itemsCollection = b_2.b(b_2.d(ItemListAdapter2)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return DiscoverScreenSetQuery.FeaturedItem(
        itemsCollection = _itemsCollection
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.FeaturedItem) {
    writeItemsCollection(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
  }

  fun writeItemsCollection(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.FeaturedItem) {
    writer.u1("itemsCollection")
    b_2.b(b_2.d(ItemListAdapter2)).b(writer, customScalarAdapters, value.itemsCollection)
  }
}

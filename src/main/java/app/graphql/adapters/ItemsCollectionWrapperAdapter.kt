package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ItemsCollectionWrapperAdapter : a_2<GuildEarlyAccessSetQuery.Item> {
  val RESPONSE_NAMES = listOf("itemsCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      GuildEarlyAccessSetQuery.Item {
    var _itemsCollection: GuildEarlyAccessSetQuery.ItemsCollection? = null

    // Branch 0 matches itemsCollection at position 0 of RESPONSE_NAMES. Any other result ends the
    // loop.
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _itemsCollection = b_2.b(b_2.d(ItemListOfNodesAdapter)).a(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }

    // There is no fallback, so an absent itemsCollection is passed on as null.
    return GuildEarlyAccessSetQuery.Item(itemsCollection = _itemsCollection)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: GuildEarlyAccessSetQuery.Item) {
    writeItemsCollectionWrapper(writer, customScalarAdapters, value)
  }

  fun writeItemsCollectionWrapper(writer: g_2, customScalarAdapters: y_2,
      value: GuildEarlyAccessSetQuery.Item) {
    // Writing uses the same adapter chain as reading, and the two must change together.
    writer.u1("itemsCollection")
    b_2.b(b_2.d(ItemListOfNodesAdapter)).b(writer, customScalarAdapters,
        value.itemsCollection)
  }
}

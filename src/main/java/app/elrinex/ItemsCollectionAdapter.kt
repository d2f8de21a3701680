package app.elrinex

import app.elrinex.ElriNexFragment.Item
import app.elrinex.ElriNexFragment.ItemsCollection
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ItemsCollectionAdapter : a_2<ItemsCollection> {
  val RESPONSE_NAMES = listOf("items")

  /**
   * Same shape as CollectionDataAdapter, but each entry is read by ItemAdapter.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): ItemsCollection {
    var items: List<Item?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> items = b_2.a(b_2.b(b_2.c(ItemAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing items key is not defaulted; ng.f_2.a receives the field name.
    return ItemsCollection(
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: ItemsCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(ItemAdapter, true))).d(writer, customScalarAdapters, value.items)
  }
}

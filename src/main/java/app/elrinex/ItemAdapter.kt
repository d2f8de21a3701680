package app.elrinex

import app.elrinex.ElriNexFragment.Item
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ItemAdapter : a_2<Item> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * Only __typename is matched on this first pass; any other key ends the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): Item {
    var __typename: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> __typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The collection item fields are read from the same object again
    reader.n()
    val collectionItem = CollectionItemAdapter.a(reader, customScalarAdapters)
    return Item(
      __typename = __typename ?: ng.f_2.a(reader, "__typename"),
      collectionItem = collectionItem
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: Item) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    // CollectionItem fields are written flat into the same object, after __typename, with no key
    // of their own.
    CollectionItemAdapter.b(writer, customScalarAdapters, value.collectionItem)
  }
}

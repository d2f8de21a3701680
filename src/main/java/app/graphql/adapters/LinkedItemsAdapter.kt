package app.graphql.adapters

import app.graphql.TheaterScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object LinkedItemsAdapter : a_2<TheaterScreenSetQuery.HeroMetadataV2Collection> {
  val RESPONSE_NAMES = listOf("items")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      TheaterScreenSetQuery.HeroMetadataV2Collection {
    var _items: List<Any?>? = null

    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Items are typed as Any?, so each element's type depends on TypedRailItemAdapter.
        // writeLinkedItems uses the same chain with true and must stay in step with it.
        0 -> _items = b_2.a(b_2.b(b_2.c(TypedRailItemAdapter, true))).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Missing items go to ng.f_2.a with the field name rather than staying null.
    return TheaterScreenSetQuery.HeroMetadataV2Collection(
      items = _items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: TheaterScreenSetQuery.HeroMetadataV2Collection) {
    writeLinkedItems(writer, customScalarAdapters, value)
  }

  fun writeLinkedItems(writer: g_2, customScalarAdapters: y_2,
      value: TheaterScreenSetQuery.HeroMetadataV2Collection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(TypedRailItemAdapter, true))).d(writer, customScalarAdapters,
        value.items)
  }
}

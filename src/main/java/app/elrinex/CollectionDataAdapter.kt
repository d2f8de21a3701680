package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object CollectionDataAdapter : a_2<PerksFragment.PerksCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun a(reader: f_2, customScalarAdapters: y_2): PerksFragment.PerksCollection {
    var items: List<PerksFragment.Item?>? = null
    while (true) {
      // Any result but index 0 ends the loop, and a repeated key replaces the earlier list.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> items = b_2.a(b_2.b(b_2.c(PerksItemAdapter, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If items was never read, ng.f_2.a gets the field name instead of a null list.
    return PerksFragment.PerksCollection(
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: PerksFragment.PerksCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(PerksItemAdapter, true))).d(writer, customScalarAdapters, value.items)
  }
}

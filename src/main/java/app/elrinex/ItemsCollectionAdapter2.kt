package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ItemsCollectionAdapter2 : a_2<CollectionRailFragment.ItemsCollection> {
  override fun a(reader: f_2, customScalarAdapters: y_2):
      CollectionRailFragment.ItemsCollection {
    var items: List<CollectionRailFragment.Item?>? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Elements may be null. Each non-null element is read by CollectionRailItemAdapter.
        0 -> items = b_2.a(b_2.b(b_2.c(CollectionRailItemAdapter, true))).a(reader,
              customScalarAdapters)
        else -> break
      }
    }

    // items is required: when it is absent, ng.f_2.a is called with the field name instead of
    // using an empty list.
    return CollectionRailFragment.ItemsCollection(items ?: ng.f_2.a(reader, "items"))
  }

  override fun b(
      writer: g_2,
      customScalarAdapters: y_2,
      `value`: CollectionRailFragment.ItemsCollection,
  ): Unit {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: g_2, customScalarAdapters: y_2,
      `value`: CollectionRailFragment.ItemsCollection):
      Unit {
    writer.u1("items")
    // Uses the same adapter chain as a, so the output has the shape a expects.
    b_2.a(b_2.b(b_2.c(CollectionRailItemAdapter, true))).d(writer, customScalarAdapters,
        value.items)
  }

  val RESPONSE_NAMES: List<String> = listOf<String>(
    "items",
  )
}

package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object GroupItemsAdapter2 : a_2<IapScreenDataQuery.MetadataCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      IapScreenDataQuery.MetadataCollection {
    var _items: List<Any?>? = null

    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Elements come back as Any?, shaped by TypedNodeAdapter. writeGroupItems uses the same
        // chain with true and must match it.
        0 -> _items = b_2.a(b_2.b(b_2.c(TypedNodeAdapter, true))).a(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }

    // A missing items list goes to ng.f_2.a with the field name instead of being passed on as
    // null.
    return IapScreenDataQuery.MetadataCollection(
      items = _items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: IapScreenDataQuery.MetadataCollection) {
    writeGroupItems(writer, customScalarAdapters, value)
  }

  fun writeGroupItems(writer: g_2, customScalarAdapters: y_2,
      value: IapScreenDataQuery.MetadataCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(TypedNodeAdapter, true))).d(writer, customScalarAdapters,
        value.items)
  }
}

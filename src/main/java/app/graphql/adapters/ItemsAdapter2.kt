package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ItemsAdapter2 : a_2<GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection {
    var _items: List<GuildEarlyAccessSetQuery.Item?>? = null

    // A repeated items value overwrites the earlier one. Any result other than 0 ends reading.
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _items = b_2.a(b_2.b(b_2.d(ItemsCollectionWrapperAdapter))).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing items list is handed to ng.f_2.a with the field name instead of being passed on as
    // null, unlike the nullable collection fields.
    return GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection(
      items = _items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection) {
    writeItems(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
  }

  fun writeItems(writer: g_2, customScalarAdapters: y_2,
      value: GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.d(ItemsCollectionWrapperAdapter))).d(writer, customScalarAdapters,
        value.items)
  }
}

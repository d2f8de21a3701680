package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ItemsAdapter : a_2<DiscoverScreenSetQuery.DiscoverScreenSetCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  /**
   * Only "items" is read and each entry goes through RailsCollectionAdapter. A repeated key
   * overwrites the earlier list, and any other index stops the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.DiscoverScreenSetCollection {
    var items: List<DiscoverScreenSetQuery.RailsCollection?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> items = b_2.a(b_2.b(b_2.c(RailsCollectionAdapter, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return DiscoverScreenSetQuery.DiscoverScreenSetCollection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  /**
   * This uses the same adapter chain as the reader, so a change to one must be made in the other.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.DiscoverScreenSetCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(RailsCollectionAdapter, false))).d(writer, customScalarAdapters, value.items)
  }
}

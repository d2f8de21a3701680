package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object BundleItemsAdapter : a_2<DiscoverScreenSetQuery.FeaturedSetV2Collection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  /**
   * Entries are read with ItemsCollectionAdapter. Only index 0 is handled, and anything else ends
   * the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): DiscoverScreenSetQuery.FeaturedSetV2Collection {
    var items: List<DiscoverScreenSetQuery.ItemsCollection?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> items = b_2.a(b_2.b(b_2.c(ItemsCollectionAdapter, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return DiscoverScreenSetQuery.FeaturedSetV2Collection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  /**
   * This must mirror the reader's adapter chain, so a written FeaturedSetV2Collection has the
   * shape the reader expects.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: DiscoverScreenSetQuery.FeaturedSetV2Collection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(ItemsCollectionAdapter, false))).d(writer, customScalarAdapters, value.items)
  }
}

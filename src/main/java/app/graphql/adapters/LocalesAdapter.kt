package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object LocalesAdapter : a_2<SupportedLocalesQuery.SupportedLocalesCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  /**
   * Each list entry is read by LocaleAdapter. A repeated "items" key replaces the earlier list
   * rather than adding to it.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): SupportedLocalesQuery.SupportedLocalesCollection {
    var items: List<SupportedLocalesQuery.Item?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> items = b_2.a(b_2.b(b_2.c(LocaleAdapter, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SupportedLocalesQuery.SupportedLocalesCollection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  /**
   * This shares the reader's adapter chain. Changing the element adapter in only one place breaks
   * reading back written data.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: SupportedLocalesQuery.SupportedLocalesCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(LocaleAdapter, false))).d(writer, customScalarAdapters, value.items)
  }
}

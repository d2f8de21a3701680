package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object LocaleAdapter : a_2<SupportedLocalesQuery.Item> {
  public val RESPONSE_NAMES: List<String> = listOf("locale")

  /**
   * A missing "locale" is not an error here; the item is built with a null locale.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): SupportedLocalesQuery.Item {
    var locale: String? = null
    while (true) {
      // Any index other than 0 ends the loop, and a repeated key keeps the last value.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> locale = b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SupportedLocalesQuery.Item(
      locale = locale
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: SupportedLocalesQuery.Item) {
    writer.u1("locale")
    b_2.i.b(writer, customScalarAdapters, value.locale)
  }
}

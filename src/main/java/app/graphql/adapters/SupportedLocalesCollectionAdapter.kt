package app.graphql.adapters

import app.graphql.SupportedLocalesQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes the top-level data of SupportedLocalesQuery, which holds a single optional
 * field.
 */
public object SupportedLocalesCollectionAdapter : a_2<SupportedLocalesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("supportedLocalesCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2): SupportedLocalesQuery.Data {
    var supportedLocalesCollection: SupportedLocalesQuery.SupportedLocalesCollection? = null
    while (true) {
      // Any index other than 0 ends the loop. If the field never appears, the collection stays
      // null.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> supportedLocalesCollection = b_2.b(b_2.c(LocalesAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return SupportedLocalesQuery.Data(
      supportedLocalesCollection = supportedLocalesCollection
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: SupportedLocalesQuery.Data) {
    writer.u1("supportedLocalesCollection")
    b_2.b(b_2.c(LocalesAdapter, false)).b(writer, customScalarAdapters, value.supportedLocalesCollection)
  }
}

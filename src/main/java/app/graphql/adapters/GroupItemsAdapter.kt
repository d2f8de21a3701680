package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object GroupItemsAdapter : a_2<IapScreenDataQuery.IapScreenSetCollection> {
  public val RESPONSE_NAMES: List<String> = listOf("items")

  /**
   * Only "items" is read and each entry goes through ScreensCollectionAdapter2. Any index other
   * than 0 stops the loop.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): IapScreenDataQuery.IapScreenSetCollection {
    var items: List<IapScreenDataQuery.ScreensCollection?>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> items = b_2.a(b_2.b(b_2.c(ScreensCollectionAdapter2, false))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return IapScreenDataQuery.IapScreenSetCollection(
      // "items" is required; a missing value is reported by the assertion helper
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  /**
   * Keep this adapter chain identical to the reader's, or written data will not read back the same
   * way.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.IapScreenSetCollection) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(ScreensCollectionAdapter2, false))).d(writer, customScalarAdapters, value.items)
  }
}

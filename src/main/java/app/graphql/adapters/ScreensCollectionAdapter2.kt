package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object ScreensCollectionAdapter2 : a_2<IapScreenDataQuery.ScreensItem> {
  val RESPONSE_NAMES = listOf("screensCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      IapScreenDataQuery.ScreensItem {
    var _screensCollection: IapScreenDataQuery.ScreensCollection? = null

    // Only branch 0 stores a value, and any other result ends the loop.
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _screensCollection = b_2.b(b_2.d(ContentItemsAdapter)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A screensCollection missing from the input leaves the field null, with no fallback. A
    // repeated one replaces the earlier value.
    return IapScreenDataQuery.ScreensItem(
        screensCollection = _screensCollection
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: IapScreenDataQuery.ScreensItem) {
    writeScreensCollection(writer, customScalarAdapters, value)
  }

  fun writeScreensCollection(writer: g_2, customScalarAdapters: y_2,
      value: IapScreenDataQuery.ScreensItem) {
    writer.u1("screensCollection")
    b_2.b(b_2.d(ContentItemsAdapter)).b(writer, customScalarAdapters,
        value.screensCollection)
  }
}

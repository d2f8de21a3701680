package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import app.graphql.SlideContent

/**
 * items is required. A missing value goes to ng.f_2.a with the key name instead of becoming null.
 */
object ItemsQueryAdapter : ng.a_2<TelveViaScreenDataQuery.ScreensCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
            TelveViaScreenDataQuery.ScreensCollection {
        var items: List<SlideContent?>? = null
        loop@ while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 ->
                    items = ng.b_2.a(ng.b_2.b(ng.b_2.c(SlideContentAdapter, false))).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }
        return TelveViaScreenDataQuery.ScreensCollection(
          items = items ?: ng.f_2.a(reader, "items")
        )
    }

    override fun b(
      writer: rg.g_2,
      customScalarAdapters: ng.y_2,
      value: TelveViaScreenDataQuery.ScreensCollection
    ) {
        writer.u1("items")
        // Wrapped the same way as the read in a. Individual list elements may be null.
        ng.b_2.a(ng.b_2.b(ng.b_2.c(SlideContentAdapter, false))).d(writer,
            customScalarAdapters, value.items)
    }
}

package app.graphql.adapters

import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Adapter for the IapScreenDataQuery screens collection, whose only field is a list of Offerings
 * that may hold null entries.
 */
object ContentItemsAdapter : a_2<IapScreenDataQuery.ScreensCollection> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun a(reader: f_2, customScalarAdapters: y_2): IapScreenDataQuery.ScreensCollection {
        var items: List<IapScreenDataQuery.Offerings?>? = null
        while (true) {
            // A second "items" key overwrites the first. Any other index ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> items = b_2.a(b_2.b(b_2.c(OfferingsAdapter))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Fails when the required field was absent
        if (items == null) {
            ng.f_2.a(reader, "items")
        }
        return IapScreenDataQuery.ScreensCollection(
            items = items,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.ScreensCollection) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Both directions use OfferingsAdapter wrapped the same way, so element handling matches.
     */
    fun writeData(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.ScreensCollection) {
        writer.u1("items")
        b_2.a(b_2.b(b_2.c(OfferingsAdapter))).d(writer, customScalarAdapters, value.items)
    }
}

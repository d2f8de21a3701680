package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes an Item holding only screensCollection, which stays null when the response has
 * no such key.
 */
object ScreensCollectionAdapter : a_2<TelveViaScreenDataQuery.Item> {
    val RESPONSE_NAMES = listOf("screensCollection")

    override fun a(reader: f_2, customScalarAdapters: y_2): TelveViaScreenDataQuery.Item {
        var screensCollection: TelveViaScreenDataQuery.ScreensCollection? = null

        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES; any other result ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> screensCollection = ng.b(ng.c(ItemsQueryAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.Item(
            screensCollection = screensCollection
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: TelveViaScreenDataQuery.Item) {
        writer.u1("screensCollection")
        ng.b(ng.c(ItemsQueryAdapter)).b(writer, customScalarAdapters, value.screensCollection)
    }
}

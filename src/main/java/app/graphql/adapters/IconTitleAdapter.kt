package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps an OnFeaturedCtaV2 with four optional fields; a key missing from the response leaves its
 * field null.
 */
object IconTitleAdapter : a_2<TelveViaScreenDataQuery.OnFeaturedCtaV2> {
    val RESPONSE_NAMES = listOf("icon", "title", "contentType", "watchableId")

    override fun a(reader: f_2, customScalarAdapters: y_2): TelveViaScreenDataQuery.OnFeaturedCtaV2 {

        var icon: String? = null
        var title: String? = null
        var contentType: String? = null
        var watchableId: String? = null

        while (true) {
            // Branch numbers follow RESPONSE_NAMES order, so inserting a name there means
            // renumbering these branches. Any other index ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> icon = ng.i.a(reader, customScalarAdapters)
                1 -> title = ng.i.a(reader, customScalarAdapters)
                2 -> contentType = ng.i.a(reader, customScalarAdapters)
                3 -> watchableId = ng.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.OnFeaturedCtaV2(
            icon = icon,
            title = title,
            contentType = contentType,
            watchableId = watchableId
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, each name directly before its value.
     */
    override fun b(writer: g_2, customScalarAdapters: y_2, value: TelveViaScreenDataQuery.OnFeaturedCtaV2) {
        writer.u1("icon")
        ng.i.b(writer, customScalarAdapters, value.icon)
        writer.u1("title")
        ng.i.b(writer, customScalarAdapters, value.title)
        writer.u1("contentType")
        ng.i.b(writer, customScalarAdapters, value.contentType)
        writer.u1("watchableId")
        ng.i.b(writer, customScalarAdapters, value.watchableId)
    }
}

package app.graphql.adapters

import app.graphql.TelveViaScreenDataQuery
import ng.a_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps an OnQrCodeCta of seven String fields; a key the response leaves out keeps its field null.
 */
object ShareInfoAdapter : a_2<TelveViaScreenDataQuery.OnQrCodeCta> {
    val RESPONSE_NAMES = listOf("id", "icon", "title", "sidePanelBodyText", "qrCodeUrl", "userVisibleUrl", "contentType")

    override fun a(reader: f_2, customScalarAdapters: y_2): TelveViaScreenDataQuery.OnQrCodeCta {

        var id: String? = null
        var icon: String? = null
        var title: String? = null
        var sidePanelBodyText: String? = null
        var qrCodeUrl: String? = null
        var userVisibleUrl: String? = null
        var contentType: String? = null

        while (true) {
            // Branch numbers are the positions of the names in RESPONSE_NAMES, so the list and
            // these branches must change together; other results end the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = ng.i.a(reader, customScalarAdapters)
                1 -> icon = ng.i.a(reader, customScalarAdapters)
                2 -> title = ng.i.a(reader, customScalarAdapters)
                3 -> sidePanelBodyText = ng.i.a(reader, customScalarAdapters)
                4 -> qrCodeUrl = ng.i.a(reader, customScalarAdapters)
                5 -> userVisibleUrl = ng.i.a(reader, customScalarAdapters)
                6 -> contentType = ng.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return TelveViaScreenDataQuery.OnQrCodeCta(
            id = id,
            icon = icon,
            title = title,
            sidePanelBodyText = sidePanelBodyText,
            qrCodeUrl = qrCodeUrl,
            userVisibleUrl = userVisibleUrl,
            contentType = contentType
        )
    }

    /**
     * Keys go out in RESPONSE_NAMES order, each name directly before its value, using the same
     * names the reader matches.
     */
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        value: TelveViaScreenDataQuery.OnQrCodeCta
    ) {
        writer.u1("id")
        ng.i.b(writer, customScalarAdapters, value.id)
        writer.u1("icon")
        ng.i.b(writer, customScalarAdapters, value.icon)
        writer.u1("title")
        ng.i.b(writer, customScalarAdapters, value.title)
        writer.u1("sidePanelBodyText")
        ng.i.b(writer, customScalarAdapters, value.sidePanelBodyText)
        writer.u1("qrCodeUrl")
        ng.i.b(writer, customScalarAdapters, value.qrCodeUrl)
        writer.u1("userVisibleUrl")
        ng.i.b(writer, customScalarAdapters, value.userVisibleUrl)
        writer.u1("contentType")
        ng.i.b(writer, customScalarAdapters, value.contentType)
    }
}

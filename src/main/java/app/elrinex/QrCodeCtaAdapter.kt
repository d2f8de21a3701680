package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes the QR code call-to-action nested in CollectionItem. All seven fields are
 * nullable strings and stay null when absent.
 */
object QrCodeCtaAdapter : a_2<CollectionItem.QrCodeCta> {
    override fun a(reader: f_2, customScalarAdapters: y_2): CollectionItem.QrCodeCta {
      var id: String? = null
      var icon: String? = null
      var title: String? = null
      var sidePanelBodyText: String? = null
      var qrCodeUrl: String? = null
      var userVisibleUrl: String? = null
      var contentType: String? = null

      while (true) {
        // The result is an index into RESPONSE_NAMES, for example 0 for id and 6 for contentType.
        // Any other result ends the object.
        when (reader.f1(RESPONSE_NAMES)) {
          0 -> id = b_2.i.a(reader, customScalarAdapters)
          1 -> icon = b_2.i.a(reader, customScalarAdapters)
          2 -> title = b_2.i.a(reader, customScalarAdapters)
          3 -> sidePanelBodyText = b_2.i.a(reader, customScalarAdapters)
          4 -> qrCodeUrl = b_2.i.a(reader, customScalarAdapters)
          5 -> userVisibleUrl = b_2.i.a(reader, customScalarAdapters)
          6 -> contentType = b_2.i.a(reader, customScalarAdapters)
          else -> break
        }
      }

      // Constructor arguments are positional, so they must keep the order of the variables above.
      return CollectionItem.QrCodeCta(id, icon, title, sidePanelBodyText, qrCodeUrl, userVisibleUrl, contentType)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        `value`: CollectionItem.QrCodeCta,
    ): Unit {
      write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: g_2,
        customScalarAdapters: y_2,
        `value`: CollectionItem.QrCodeCta,
    ): Unit {
        // These names must match RESPONSE_NAMES so that written output reads back through a.
        writer.u1("id")
        b_2.i.b(writer, customScalarAdapters, value.id)
        writer.u1("icon")
        b_2.i.b(writer, customScalarAdapters, value.icon)
        writer.u1("title")
        b_2.i.b(writer, customScalarAdapters, value.title)
        writer.u1("sidePanelBodyText")
        b_2.i.b(writer, customScalarAdapters, value.sidePanelBodyText)
        writer.u1("qrCodeUrl")
        b_2.i.b(writer, customScalarAdapters, value.qrCodeUrl)
        writer.u1("userVisibleUrl")
        b_2.i.b(writer, customScalarAdapters, value.userVisibleUrl)
        writer.u1("contentType")
        b_2.i.b(writer, customScalarAdapters, value.contentType)
    }

    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "icon",
      "title",
      "sidePanelBodyText",
      "qrCodeUrl",
      "userVisibleUrl",
      "contentType",
    )
}

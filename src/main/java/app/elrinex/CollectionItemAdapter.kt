package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes a CollectionItem field by field. Every field is nullable, so a field missing
 * from the input stays null.
 */
object CollectionItemAdapter : a_2<CollectionItem> {
    override fun a(reader: f_2, customScalarAdapters: y_2): CollectionItem {
      var id: String? = null
      var contentType: String? = null
      var projectSlug: String? = null
      var watchableId: String? = null
      var posterCloudinaryId: String? = null
      var logoCloudinaryId: String? = null
      var title: String? = null
      var qrCodeCta: CollectionItem.QrCodeCta? = null

      while (true) {
        // The returned index is a position in RESPONSE_NAMES, so the branch numbers must follow
        // that list's order. Any other result ends the loop.
        when (reader.f1(RESPONSE_NAMES)) {
          0 -> id = b_2.i.a(reader, customScalarAdapters)
          1 -> contentType = b_2.i.a(reader, customScalarAdapters)
          2 -> projectSlug = b_2.i.a(reader, customScalarAdapters)
          3 -> watchableId = b_2.i.a(reader, customScalarAdapters)
          4 -> posterCloudinaryId = b_2.i.a(reader, customScalarAdapters)
          5 -> logoCloudinaryId = b_2.i.a(reader, customScalarAdapters)
          6 -> title = b_2.i.a(reader, customScalarAdapters)
          // write uses the same wrapped QrCodeCtaAdapter, so reading and writing stay symmetric.
          7 -> qrCodeCta = b_2.b(b_2.c(QrCodeCtaAdapter)).a(reader, customScalarAdapters)
          else -> break
        }
      }

      return CollectionItem(id, contentType, projectSlug, watchableId, posterCloudinaryId, logoCloudinaryId, title,
          qrCodeCta)
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        `value`: CollectionItem,
    ): Unit {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Writes every field under the names RESPONSE_NAMES lists, including null fields.
     * CollectionRailItemAdapter also calls this to put these fields beside __typename in one
     * object.
     */
    fun write(writer: g_2, customScalarAdapters: y_2, `value`: CollectionItem): Unit {
        writer.u1("id")
        b_2.i.b(writer, customScalarAdapters, value.id)
        writer.u1("contentType")
        b_2.i.b(writer, customScalarAdapters, value.contentType)
        writer.u1("projectSlug")
        b_2.i.b(writer, customScalarAdapters, value.projectSlug)
        writer.u1("watchableId")
        b_2.i.b(writer, customScalarAdapters, value.watchableId)
        writer.u1("posterCloudinaryId")
        b_2.i.b(writer, customScalarAdapters, value.posterCloudinaryId)
        writer.u1("logoCloudinaryId")
        b_2.i.b(writer, customScalarAdapters, value.logoCloudinaryId)
        writer.u1("title")
        b_2.i.b(writer, customScalarAdapters, value.title)
        writer.u1("qrCodeCta")
        b_2.b(b_2.c(QrCodeCtaAdapter)).b(writer, customScalarAdapters, value.qrCodeCta)
    }

    /**
     * Reordering entries shifts the indices matched in a.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "id",
      "contentType",
      "projectSlug",
      "watchableId",
      "posterCloudinaryId",
      "logoCloudinaryId",
      "title",
      "qrCodeCta",
    )
}

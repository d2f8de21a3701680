package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * ItemAdapter2 calls this after rewinding the reader, when an entry's __typename matches
 * FeaturedCtaV2.
 */
object OnFeaturedCtaV2Adapter : a_2<FeaturedDatumV2Fragment.OnFeaturedCtaV2> {
  /**
   * The when cases below use positions in this list, so reordering it means renumbering them.
   */
  val RESPONSE_NAMES = listOf("icon", "title", "contentType", "watchableId")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      FeaturedDatumV2Fragment.OnFeaturedCtaV2 {
    var icon: String? = null
    var title: String? = null
    var contentType: String? = null
    var watchableId: String? = null

    // All four fields are optional, and keys that never arrive stay null.
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> icon = b_2.i.a(reader, customScalarAdapters)
        1 -> title = b_2.i.a(reader, customScalarAdapters)
        2 -> contentType = b_2.i.a(reader, customScalarAdapters)
        3 -> watchableId = b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeaturedDatumV2Fragment.OnFeaturedCtaV2(
      icon = icon,
      title = title,
      contentType = contentType,
      watchableId = watchableId
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.OnFeaturedCtaV2
  ) {
    writeOnFeaturedCtaV2(writer, customScalarAdapters, value)
  }

  /**
   * No enclosing key is written, so ItemAdapter2 can place these fields inside the entry's own
   * object.
   */
  fun writeOnFeaturedCtaV2(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.OnFeaturedCtaV2
  ) {
    writer.u1("icon")
    b_2.i.b(writer, customScalarAdapters, value.icon)
    writer.u1("title")
    b_2.i.b(writer, customScalarAdapters, value.title)
    writer.u1("contentType")
    b_2.i.b(writer, customScalarAdapters, value.contentType)
    writer.u1("watchableId")
    b_2.i.b(writer, customScalarAdapters, value.watchableId)
  }
}

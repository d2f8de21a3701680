package app.elrinex

import app.elrinex.ElriNexFragment.BannerMetadata
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object BannerMetadataAdapter : a_2<BannerMetadata> {
  /**
   * Each when index below is this list's position; reordering names without the branches reads
   * values into the wrong fields.
   */
  val RESPONSE_NAMES = listOf(
    "id",
    "posterCloudinaryId",
    "logoCloudinaryId",
    "description",
    "accessoryText",
    "bannerHeight",
    "bgColor",
    "countdownDate",
  )

  /**
   * All eight fields are optional: an absent key leaves null, and a repeated key keeps the last
   * value.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): BannerMetadata {
    var id: String? = null
    var posterCloudinaryId: String? = null
    var logoCloudinaryId: String? = null
    var description: String? = null
    var accessoryText: String? = null
    var bannerHeight: Int? = null
    var bgColor: String? = null
    var countdownDate: Timestamp? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> id = b_2.i.a(reader, customScalarAdapters)
        1 -> posterCloudinaryId = b_2.i.a(reader, customScalarAdapters)
        2 -> logoCloudinaryId = b_2.i.a(reader, customScalarAdapters)
        3 -> description = b_2.i.a(reader, customScalarAdapters)
        4 -> accessoryText = b_2.i.a(reader, customScalarAdapters)
        // bannerHeight is the only Int here, so it uses a different adapter from the String
        // fields.
        5 -> bannerHeight = b_2.k.a(reader, customScalarAdapters)
        6 -> bgColor = b_2.i.a(reader, customScalarAdapters)
        // countdownDate needs ScalarAdapters.scalarAdapter to map the custom Timestamp type.
        7 -> countdownDate = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return BannerMetadata(
      id = id,
      posterCloudinaryId = posterCloudinaryId,
      logoCloudinaryId = logoCloudinaryId,
      description = description,
      accessoryText = accessoryText,
      bannerHeight = bannerHeight,
      bgColor = bgColor,
      countdownDate = countdownDate
    )
  }

  /**
   * Every key is written, even when its value is null, in RESPONSE_NAMES order.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: BannerMetadata) {
    writer.u1("id")
    b_2.i.b(writer, customScalarAdapters, value.id)
    writer.u1("posterCloudinaryId")
    b_2.i.b(writer, customScalarAdapters, value.posterCloudinaryId)
    writer.u1("logoCloudinaryId")
    b_2.i.b(writer, customScalarAdapters, value.logoCloudinaryId)
    writer.u1("description")
    b_2.i.b(writer, customScalarAdapters, value.description)
    writer.u1("accessoryText")
    b_2.i.b(writer, customScalarAdapters, value.accessoryText)
    writer.u1("bannerHeight")
    b_2.k.b(writer, customScalarAdapters, value.bannerHeight)
    writer.u1("bgColor")
    b_2.i.b(writer, customScalarAdapters, value.bgColor)
    writer.u1("countdownDate")
    b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.countdownDate)
  }
}

package app.elrinex

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Every field is optional, so an empty object yields a value whose fields are all null.
 */
object FeaturedDatumV2FragmentAdapter : a_2<FeaturedDatumV2Fragment> {
  /**
   * The indices matched in the when below are positions in this list. Writing follows the same
   * order.
   */
  val RESPONSE_NAMES = listOf("projectSlug", "videoUrl", "description", "logoCloudinaryPath",
      "backgroundCloudinaryPath", "countdownDate", "accessoryText", "extraCtasCollection")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      FeaturedDatumV2Fragment {
    var projectSlug: String? = null
    var videoUrl: String? = null
    var description: String? = null
    var logoCloudinaryPath: String? = null
    var backgroundCloudinaryPath: String? = null
    var countdownDate: Timestamp? = null
    var accessoryText: FeaturedDatumV2Fragment.AccessoryText? = null
    var extraCtasCollection: FeaturedDatumV2Fragment.ExtraCtasCollection? = null

    // If a key comes twice, its last value wins, because each case overwrites its variable. Absent
    // keys leave the field null.
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> projectSlug = b_2.i.a(reader, customScalarAdapters)
        1 -> videoUrl = b_2.i.a(reader, customScalarAdapters)
        2 -> description = b_2.i.a(reader, customScalarAdapters)
        3 -> logoCloudinaryPath = b_2.i.a(reader, customScalarAdapters)
        4 -> backgroundCloudinaryPath = b_2.i.a(reader, customScalarAdapters)
        // countdownDate is the only field read through ScalarAdapters.scalarAdapter rather than
        // b_2.i. It must be changed in both reading and writing together.
        5 -> countdownDate = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
        // Nested objects use their own adapters, so changes to the AccessoryText or
        // ExtraCtasCollection fields belong in those adapters.
        6 -> accessoryText = b_2.b(b_2.c(app.elrinex.AccessoryTextAdapter, false)).a(reader,
            customScalarAdapters)
        7 -> extraCtasCollection =
            b_2.b(b_2.c(app.elrinex.ExtraCtasCollectionAdapter, false)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return FeaturedDatumV2Fragment(
      projectSlug = projectSlug,
      videoUrl = videoUrl,
      description = description,
      logoCloudinaryPath = logoCloudinaryPath,
      backgroundCloudinaryPath = backgroundCloudinaryPath,
      countdownDate = countdownDate,
      accessoryText = accessoryText,
      extraCtasCollection = extraCtasCollection
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment
  ) {
    writeFeaturedDatumV2Fragment(writer, customScalarAdapters, value)
  }

  /**
   * Every key is written, null values included, in the order of RESPONSE_NAMES.
   */
  fun writeFeaturedDatumV2Fragment(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment
  ) {
    writer.u1("projectSlug")
    b_2.i.b(writer, customScalarAdapters, value.projectSlug)
    writer.u1("videoUrl")
    b_2.i.b(writer, customScalarAdapters, value.videoUrl)
    writer.u1("description")
    b_2.i.b(writer, customScalarAdapters, value.description)
    writer.u1("logoCloudinaryPath")
    b_2.i.b(writer, customScalarAdapters, value.logoCloudinaryPath)
    writer.u1("backgroundCloudinaryPath")
    b_2.i.b(writer, customScalarAdapters, value.backgroundCloudinaryPath)
    writer.u1("countdownDate")
    b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.countdownDate)
    writer.u1("accessoryText")
    b_2.b(b_2.c(app.elrinex.AccessoryTextAdapter, false)).b(writer, customScalarAdapters,
        value.accessoryText)
    writer.u1("extraCtasCollection")
    b_2.b(b_2.c(app.elrinex.ExtraCtasCollectionAdapter, false)).b(writer, customScalarAdapters,
        value.extraCtasCollection)
  }
}

package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object AccessoryTextAdapter : a_2<FeaturedDatumV2Fragment.AccessoryText> {
  /**
   * The when cases below use positions in this list, so reordering it means renumbering those
   * cases.
   */
  val RESPONSE_NAMES = listOf("icon", "text")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      FeaturedDatumV2Fragment.AccessoryText {
    var icon: String? = null
    var text: String? = null

    // Keys absent from the payload stay null, and an index with no case ends the loop.
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> icon = b_2.i.a(reader, customScalarAdapters)
        1 -> text = b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeaturedDatumV2Fragment.AccessoryText(
      icon = icon,
      text = text
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.AccessoryText
  ) {
    writeAccessoryText(writer, customScalarAdapters, value)
  }

  fun writeAccessoryText(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.AccessoryText
  ) {
    // Both keys are always written, whether the value is null or not.
    writer.u1("icon")
    b_2.i.b(writer, customScalarAdapters, value.icon)
    writer.u1("text")
    b_2.i.b(writer, customScalarAdapters, value.text)
  }
}

/*
 * Maps an accessory text object between JSON and FeaturedDatumV2Fragment.AccessoryText. fromJson
 * collects both optional strings by name before building the value. toJson defers to
 * writeAccessoryText, which writes names and values but no braces and leaves those to the obj()
 * wrapper that callers apply.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AccessoryTextAdapter : Adapter<FeaturedDatumV2Fragment.AccessoryText> {
  /**
   * A name's position in this list is the index the when branches in fromJson test, so reordering
   * it means renumbering those branches.
   */
  val RESPONSE_NAMES = listOf("icon", "text")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedDatumV2Fragment.AccessoryText {
    var icon: String? = null
    var text: String? = null

    // Fields may come in either order, and a field that never appears stays null without an error,
    // so {"text":"Sale"} yields icon = null and text = "Sale".
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeaturedDatumV2Fragment.AccessoryText(
      icon = icon,
      text = text
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.AccessoryText
  ) {
    writeAccessoryText(writer, customScalarAdapters, value)
  }

  fun writeAccessoryText(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.AccessoryText
  ) {
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}

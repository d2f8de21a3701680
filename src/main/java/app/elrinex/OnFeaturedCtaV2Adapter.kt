/*
 * Reads and writes the FeaturedCtaV2 fields of a list item. ItemAdapter2 calls fromJson after
 * rewinding the item's reader, so this scan starts at the item's first field.
 * ItemAdapter2.writeItem calls writeOnFeaturedCtaV2 directly, so the four fields land in the same
 * object as __typename.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OnFeaturedCtaV2Adapter : Adapter<FeaturedDatumV2Fragment.OnFeaturedCtaV2> {
  val RESPONSE_NAMES = listOf("icon", "title", "contentType", "watchableId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedDatumV2Fragment.OnFeaturedCtaV2 {
    var icon: String? = null
    var title: String? = null
    var contentType: String? = null
    var watchableId: String? = null

    // Each field is optional, so a field absent from the item leaves its property null without an
    // error.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> icon = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> watchableId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.OnFeaturedCtaV2
  ) {
    writeOnFeaturedCtaV2(writer, customScalarAdapters, value)
  }

  fun writeOnFeaturedCtaV2(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.OnFeaturedCtaV2
  ) {
    // Unlike fromJson, writing always emits all four names and writes JSON null for any null
    // property.
    writer.name("icon")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("contentType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    writer.name("watchableId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.watchableId)
  }
}

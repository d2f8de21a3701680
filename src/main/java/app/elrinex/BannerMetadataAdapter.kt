/*
 * Converts the banner metadata of ElriNexFragment between JSON and BannerMetadata values, and
 * ElriNexFragmentAdapter calls it for the "bannerMetadata" field. fromJson walks the names of the
 * current object and stores each recognised value in a local. Any field that never appears stays
 * null, so no field is reported missing. toJson writes all eight fields in a fixed order, and null
 * values are written too.
 */
package app.elrinex

import app.elrinex.ElriNexFragment.BannerMetadata
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BannerMetadataAdapter : Adapter<BannerMetadata> {
  /**
   * The position of each name is the index that selectName returns and that the branches in
   * fromJson match, so "bannerHeight" at index 5 lands in bannerHeight; reordering this list
   * without the branches would put values in the wrong properties.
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
   * Expects the reader to be already inside the object, which the obj() wrapper in
   * ElriNexFragmentAdapter opens and closes; if a name repeats, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BannerMetadata {
    var id: String? = null
    var posterCloudinaryId: String? = null
    var logoCloudinaryId: String? = null
    var description: String? = null
    var accessoryText: String? = null
    var bannerHeight: Int? = null
    var bgColor: String? = null
    var countdownDate: Timestamp? = null
    // Any selectName result outside 0 to 7 ends the loop and the object is built from whatever was
    // collected.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> posterCloudinaryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> logoCloudinaryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> accessoryText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> bannerHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> bgColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The Timestamp value goes through ScalarAdapters.scalarAdapter wrapped in nullable(), so
        // a JSON null gives null without reaching the scalar adapter.
        7 -> countdownDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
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
   * Writes only names and values; the enclosing braces come from the caller's obj() wrapper.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BannerMetadata) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("posterCloudinaryId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.posterCloudinaryId)
    writer.name("logoCloudinaryId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoCloudinaryId)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("accessoryText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessoryText)
    writer.name("bannerHeight")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.bannerHeight)
    writer.name("bgColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bgColor)
    writer.name("countdownDate")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.countdownDate)
  }
}

/*
 * Turns the top-level fragment JSON into FeaturedDatumV2Fragment and back. fromJson scans field
 * names against RESPONSE_NAMES. It reads the plain strings with NullableStringAdapter, the
 * timestamp through ScalarAdapters.scalarAdapter, and the two nested objects through
 * AccessoryTextAdapter and ExtraCtasCollectionAdapter wrapped in obj().nullable(). Writing goes
 * through writeFeaturedDatumV2Fragment, which emits all eight fields in a fixed order without
 * surrounding braces. Every field is optional in both directions, so an empty object parses to a
 * value with every property null.
 */
package app.elrinex

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object FeaturedDatumV2FragmentAdapter : Adapter<FeaturedDatumV2Fragment> {
  /**
   * Each name's position is the index that the when branches in fromJson test; for example,
   * "countdownDate" is index 5, and inserting a name shifts every later index.
   */
  val RESPONSE_NAMES = listOf("projectSlug", "videoUrl", "description", "logoCloudinaryPath",
      "backgroundCloudinaryPath", "countdownDate", "accessoryText", "extraCtasCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedDatumV2Fragment {
    var projectSlug: String? = null
    var videoUrl: String? = null
    var description: String? = null
    var logoCloudinaryPath: String? = null
    var backgroundCloudinaryPath: String? = null
    var countdownDate: Timestamp? = null
    var accessoryText: FeaturedDatumV2Fragment.AccessoryText? = null
    var extraCtasCollection: FeaturedDatumV2Fragment.ExtraCtasCollection? = null

    // The loop ends at the first selectName result outside 0 through 7, and any field that was
    // never seen keeps its initial null.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> logoCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> backgroundCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // countdownDate is the only field read through ScalarAdapters.scalarAdapter rather than
        // NullableStringAdapter. It must be changed in both reading and writing together.
        5 -> countdownDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj() supplies the opening and closing of the nested object around
        // AccessoryTextAdapter's field reading, and nullable() turns a JSON null into a null
        // property instead of trying to read an object.
        6 -> accessoryText = app.elrinex.AccessoryTextAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // This obj() is unbuffered; buffering happens one level deeper, per list element, inside
        // ExtraCtasCollectionAdapter.
        7 -> extraCtasCollection =
            app.elrinex.ExtraCtasCollectionAdapter.obj().nullable().fromJson(reader,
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment
  ) {
    writeFeaturedDatumV2Fragment(writer, customScalarAdapters, value)
  }

  fun writeFeaturedDatumV2Fragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment
  ) {
    // Null properties are written as explicit JSON nulls rather than left out, so the output
    // always carries all eight names.
    writer.name("projectSlug")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
    writer.name("videoUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("logoCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoCloudinaryPath)
    writer.name("backgroundCloudinaryPath")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundCloudinaryPath)
    writer.name("countdownDate")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.countdownDate)
    writer.name("accessoryText")
    app.elrinex.AccessoryTextAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.accessoryText)
    writer.name("extraCtasCollection")
    app.elrinex.ExtraCtasCollectionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.extraCtasCollection)
  }
}

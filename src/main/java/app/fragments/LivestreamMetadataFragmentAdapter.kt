/*
 * Reads and writes LivestreamMetadataFragment as a flat JSON object of eight nullable fields.
 * fromJson keeps one local per field and fills it from the index that selectName returns against
 * RESPONSE_NAMES. It builds the fragment as soon as no listed index comes back. toJson writes the
 * same eight names in the same order. The three timestamps go through ScalarAdapters.scalarAdapter
 * made nullable.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object LivestreamMetadataFragmentAdapter : Adapter<LivestreamMetadataFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LivestreamMetadataFragment {
    // Every local starts as null, so a key that is missing from the JSON leaves that field null
    // instead of failing.
    var _id: Int? = null
    var name: String? = null
    var bannerCloudinaryPath: String? = null
    var live: Boolean? = null
    var startAt: Timestamp? = null
    var endedAt: Timestamp? = null
    var projectSlug: String? = null
    var inactiveDate: Timestamp? = null
    while (true) {
      // Branch numbers follow RESPONSE_NAMES positions. For "startAt", selectName gives 4 and
      // branch 4 fills startAt, so reordering the list without these branches would put values
      // into the wrong fields. A key that appears twice keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> bannerCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
        3 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> startAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> endedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> inactiveDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
        else ->
          return LivestreamMetadataFragment(
          id = _id,
          name = name,
          bannerCloudinaryPath = bannerCloudinaryPath,
          live = live,
          startAt = startAt,
          endedAt = endedAt,
          projectSlug = projectSlug,
          inactiveDate = inactiveDate,
        )
      }
    }
  }

  /**
   * Writes name/value pairs only, into an object the caller has opened. Null fields are written as
   * JSON null rather than left out.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LivestreamMetadataFragment,
  ) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("bannerCloudinaryPath")
    StringAdapter.nullable().toJson(writer, customScalarAdapters, value.bannerCloudinaryPath)
    writer.name("live")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)
    writer.name("startAt")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt)
    writer.name("endedAt")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.endedAt)
    writer.name("projectSlug")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
    writer.name("inactiveDate")
    ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.inactiveDate)
  }

  /**
   * Each name's position in this list is the number its fromJson branch matches on.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "bannerCloudinaryPath",
    "live",
    "startAt",
    "endedAt",
    "projectSlug",
    "inactiveDate",
  )
}

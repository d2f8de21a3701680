/*
 * Converts GeneralReleaseLivestream to and from JSON, the same way EarlyAccessLivestreamAdapter
 * does. Reading takes __typename, then rewinds and gives the whole object to IdUrlAdapter for the
 * nested fragment. Writing emits __typename and then lets IdUrlAdapter add the fragment's fields
 * into the object the caller has already opened.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.PrereleaseMetadataFragment.GeneralReleaseLivestream

object GeneralReleaseLivestreamAdapter : Adapter<GeneralReleaseLivestream> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeneralReleaseLivestream {
    var __typename: String? = null
    // The loop runs while selectName returns 0. A second __typename key replaces the first, and
    // any other result stops reading names.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val fragment = IdUrlAdapter.fromJson(reader, customScalarAdapters)
    return GeneralReleaseLivestream(
      __typename = __typename ?: missingField(reader, "__typename"),
      livestreamEarlyAccessMetadataFragment = fragment,
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GeneralReleaseLivestream,
  ) {
    // Only name/value pairs are written here, and the caller owns beginning and ending the object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IdUrlAdapter.toJson(writer, customScalarAdapters, value.livestreamEarlyAccessMetadataFragment)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}

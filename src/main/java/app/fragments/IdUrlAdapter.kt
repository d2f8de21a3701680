/*
 * Maps between the fields of a JSON object and LivestreamEarlyAccessMetadataFragment, with both
 * fields nullable. Neither method opens or closes the object, so the caller must do that. toJson
 * always writes both names and emits JSON null for null values.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object IdUrlAdapter: Adapter<LivestreamEarlyAccessMetadataFragment> {
    val FIELD_NAMES = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):LivestreamEarlyAccessMetadataFragment {
        var id: Int? = null
        var url: String? = null

        // A key absent from the input leaves its field null, and a repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LivestreamEarlyAccessMetadataFragment(
            id = id,
            url = url
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LivestreamEarlyAccessMetadataFragment) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

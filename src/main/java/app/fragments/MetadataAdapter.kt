/*
 * Maps the project metadata object, an optional content rating plus an optional genre list, to and
 * from ProjectFragment.Metadata without requiring either key.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object MetadataAdapter : Adapter<ProjectFragment.Metadata> {
    val RESPONSE_FIELDS = listOf(
        "contentRating",
        "genres",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectFragment.Metadata {
        var contentRating: String? = null
        var genres: List<String>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> contentRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list adapter accepts null entries and filterNotNull drops them, so ["Drama",
                // null, "Family"] becomes ["Drama", "Family"]; a null or absent genres key stays
                // null rather than becoming an empty list.
                1 -> genres = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
                else -> break
            }
        }
        return ProjectFragment.Metadata(contentRating, genres)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectFragment.Metadata) {
        writer.name("contentRating")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentRating)
        writer.name("genres")
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.genres)
    }
}

/*
 * Reads and writes ProjectFragment.Source as five nullable fields: id, name, credits, duration and
 * url. MediaPageItemAdapter calls it through obj().nullable(), which supplies the enclosing braces
 * and the handling of null, so these methods work only on the object's contents. Parsing loops
 * over selectName until it gives an index outside the list, then builds the result from whatever
 * keys were seen.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*


object ItemSourceAdapter : Adapter<ProjectFragment.Source> {
    // Indices here are the when branch numbers in fromJson, from id at 0 through url at 4.
    val FIELD_NAMES = listOf<String>(
        "id",
        "name",
        "credits",
        "duration",
        "url"
    )

    // Keys absent from the input stay null. Example: {"credits":45,"url":"u"} sets credits to 45
    // and url to "u", and leaves id, name and duration null.
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProjectFragment.Source {
        var id: String? = null

        var name: String? = null

        var credits: Int? = null

        var duration: Int? = null

        var url: String? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                ) as String?
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> credits = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
                3 -> duration = NullableIntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                ) as Int?
                4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                else -> return ProjectFragment.Source(
                    id = id,
                    name = name,
                    credits = credits,
                    duration = duration,
                    url = url
                )
            }
        }
    }

    // Emits each of the five keys, writing JSON null for null properties.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectFragment.Source
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.name("name")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.name
        )
        writer.name("credits")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.credits
        )
        writer.name("duration")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.duration
        )
        writer.name("url")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.url
        )
    }
}

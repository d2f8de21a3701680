/*
 * Maps StoriesFragment.Source, a flat object of two nullable ints and two nullable strings, to and
 * from JSON; VideoDetailsAdapter reaches it through obj(), which supplies the surrounding braces.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.StoriesFragment.Source

object CreditsMarkerAdapter : Adapter<Source> {
    val RESPONSE_NAMES = listOf<String>("credits", "duration", "name", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Source {
        var credits: Int? = null
        var duration: Int? = null
        var name: String? = null
        var url: String? = null

        while (true) {
            // Each branch number is the key's index in RESPONSE_NAMES, so reordering that list
            // without reordering these branches would store values in the wrong fields; a missing
            // key leaves its field null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> credits = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Source(credits, duration, name, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Source) {

        // Keys are written in RESPONSE_NAMES order, and null values are written as JSON null
        // rather than left out.
        writer.name("credits")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.credits)

        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

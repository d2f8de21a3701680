/*
 * Converts EpisodeFragment.Source to and from JSON as a flat object of captions, credits, duration
 * and url, all nullable; EpisodeFragmentAdapter calls it for the source field, while the similarly
 * shaped StoriesFragment.Source uses CreditsMarkerAdapter.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.EpisodeFragment.Source

object VideoAdapter : Adapter<Source> {
    val RESPONSE_NAMES = listOf<String>("captions", "credits", "duration", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Source {
        var captions: String? = null
        var credits: Int? = null
        var duration: Int? = null
        var url: String? = null

        while (true) {
            // Branch numbers follow the order of RESPONSE_NAMES; unlike CreditsMarkerAdapter's
            // list, this one holds captions and no name, so the two adapters cannot be swapped.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> captions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> credits = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an empty object gives a Source with every field null.
        return Source(captions, credits, duration, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Source) {
        writer.name("captions")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.captions)

        writer.name("credits")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.credits)

        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}

/*
 * Parses a currentLivestream object in two passes: it first picks out __typename, then rewinds and
 * lets LivestreamFragmentAdapter read the whole object again, pairing both results. Rewinding
 * needs a buffered reader, which obj(true) in TheaterAdapter provides.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object TypenameWithLinkAdapter : Adapter<ProjectFragment.CurrentLivestream> {
    val RESPONSE_FIELDS = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectFragment.CurrentLivestream {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val fragment = LivestreamFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check follows the fragment pass, so a fragment parse error surfaces before a
        // missing __typename; missingField throws.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return ProjectFragment.CurrentLivestream(typename, fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectFragment.CurrentLivestream) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No key precedes the fragment, so its fields land beside __typename in the same JSON
        // object.
        LivestreamFragmentAdapter.toJson(writer, customScalarAdapters, value.livestreamFragment)
    }
}

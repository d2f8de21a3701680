/*
 * Reads one livestream entry of the all-livestreams query in two passes. The first pass takes
 * __typename; then the reader is rewound and LivestreamMetadataFragmentAdapter reads the same
 * object for the fragment. LivestreamsAdapter calls it through obj(true), which supplies the
 * buffered reader that the rewind needs.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.LivestreamMetadataFragmentAdapter
import app.graphql3.AllLivestreamsForProjectQuery
import com.apollographql.apollo.api.missingField

object TypedRecordAdapter : Adapter<AllLivestreamsForProjectQuery.Livestream> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AllLivestreamsForProjectQuery.Livestream {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This first pass ignores the fragment's fields; they are read again after the
                // rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object, so go back to its start.
        reader.rewind()

        // The fragment adapter starts again at the first key, so it sees __typename as well as its
        // own fields.
        val livestreamMetadataFragment = LivestreamMetadataFragmentAdapter.fromJson(reader, customScalarAdapters)

        // An entry without __typename throws through missingField, and the whole list read fails
        // with it.
        return AllLivestreamsForProjectQuery.Livestream(
            __typename = typename ?: missingField(reader, "__typename"),
            livestreamMetadataFragment = livestreamMetadataFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllLivestreamsForProjectQuery.Livestream,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename inside the same object, matching the flat shape
        // that reading expects.
        LivestreamMetadataFragmentAdapter.toJson(writer, customScalarAdapters, value.livestreamMetadataFragment)
    }

    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}

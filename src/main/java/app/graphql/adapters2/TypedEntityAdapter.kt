/*
 * Reads a stories object of the project query in two passes over the same JSON. The first pass
 * takes only __typename; after a rewind, ConnectionAdapter reads the whole object again, and its
 * result becomes storiesFragment.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.ConnectionAdapter
import app.graphql3.ProjectQuery
import com.apollographql.apollo.api.missingField

object TypedEntityAdapter : Adapter<ProjectQuery.Stories> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProjectQuery.Stories {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is taken in this pass; the fragment's fields are left for
                // ConnectionAdapter.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object, so go back to its start.
        reader.rewind()

        // rewind needs a reader that holds the whole object, so whoever calls this adapter must
        // wrap it in obj(true) or pass an already buffered reader.
        val connectionFragment = ConnectionAdapter.fromJson(reader, customScalarAdapters)

        // A stories object without __typename makes missingField throw, even if the fragment was
        // read.
        return ProjectQuery.Stories(
            __typename = typename ?: missingField(reader, "__typename"),
            storiesFragment = connectionFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectQuery.Stories,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go right after __typename, into the same object, which merges the
        // two parts back into one JSON object.
        ConnectionAdapter.toJson(writer, customScalarAdapters, value.storiesFragment)
    }

    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}

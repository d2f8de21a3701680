/*
 * Reads the project object of the project query twice over the same JSON. The first pass picks out
 * __typename, and after rewinding, TheaterAdapter reads the full object as projectFragment.
 * Writing flattens both parts back into one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TheaterAdapter
import app.graphql3.ProjectQuery
import com.apollographql.apollo.api.missingField

object TypedNodeAdapter : Adapter<ProjectQuery.Project> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProjectQuery.Project {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Keys other than __typename are left for the fragment pass.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object, so go back to its start.
        reader.rewind()

        // The rewind before this call needs a buffered reader, so the caller must wrap this
        // adapter in obj(true); otherwise the second read cannot restart at the object's start.
        val theaterFragment = TheaterAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws through missingField, so every returned Project has a
        // non-null type name.
        return ProjectQuery.Project(
            __typename = typename ?: missingField(reader, "__typename"),
            projectFragment = theaterFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectQuery.Project,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // TheaterAdapter writes its fields into the same object that already holds __typename,
        // with no nested object.
        TheaterAdapter.toJson(writer, customScalarAdapters, value.projectFragment)
    }

    private val RESPONSE_NAMES =
        listOf(
            "__typename",
        )
}

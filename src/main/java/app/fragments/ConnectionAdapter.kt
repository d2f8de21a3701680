/*
 * Reads and writes a StoriesFragment, whose only field is edges, and hands each edge to
 * EdgeAdapter; the adapter chain lets the list itself and each element be null.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.StoriesFragment.Edge

object ConnectionAdapter : Adapter<StoriesFragment> {
    val RESPONSE_NAMES = listOf<String>("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoriesFragment {
        var edges: List<Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // 0 is the index of "edges" in RESPONSE_NAMES, and any other result ends the loop;
                // if that key never appears, edges stays null.
                0 -> edges = EdgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return StoriesFragment(edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoriesFragment) {
        writer.name("edges")
        EdgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}

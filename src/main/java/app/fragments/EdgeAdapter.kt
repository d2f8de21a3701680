/*
 * Reads and writes a StoriesFragment Edge as JSON, handling only its "node" field and delegating
 * the node to ProjectVideoAdapter.
 */
package app.fragments

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.StoriesFragment.Edge
import app.fragments.StoriesFragment.Node

object EdgeAdapter : Adapter<Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var node: Node? = null

        // Index 0 in RESPONSE_NAMES is "node", so the loop ends at the first other name; a
        // repeated "node" keeps the last value, and none leaves node null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            node = ProjectVideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }

        return Edge(
            node = node,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        ProjectVideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    val RESPONSE_NAMES: List<String> = listOf("node")
}

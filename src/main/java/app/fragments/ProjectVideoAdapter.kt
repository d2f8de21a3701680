/*
 * Converts StoriesFragment.Node to and from JSON, requiring its id and handing the nested video
 * object to VideoDetailsAdapter.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.StoriesFragment.Node
import app.fragments.StoriesFragment.Video

object ProjectVideoAdapter : Adapter<Node> {
    val RESPONSE_NAMES = listOf<String>("id", "projectSlug", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var id: String? = null
        var projectSlug: String? = null
        var video: Video? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id is read with StringAdapter, not wrapped in nullable(), because Node requires
                // it; projectSlug and video may be null.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> video = VideoDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Raised only when the id key never appeared; missingField does not return, so id reaches
        // the Node constructor as a non-null String.
        if (id == null) {
            missingField(reader, "id")
        }
        return Node(id, projectSlug, video)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("projectSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)

        writer.name("video")
        // video is written as a nested object through obj(), or as JSON null when absent.
        VideoDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.video)
    }
}

package app.fragments

import app.fragments.StoriesFragment.Node
import app.fragments.StoriesFragment.Video

/**
 * Reads the Node of a StoriesFragment edge. Its video goes through VideoDetailsAdapter, not the
 * EpisodeFragment adapters.
 */
object ProjectVideoAdapter : ng.a_2<Node> {
    val RESPONSE_NAMES = listOf<String>("id", "projectSlug", "video")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): Node {
        var id: String? = null
        var projectSlug: String? = null
        var video: Video? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> id = ng.b_2.a.a(reader, customScalarAdapters)
                1 -> projectSlug = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> video = ng.b_2.b(ng.b_2.d(VideoDetailsAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is checked for absence here. projectSlug and video may stay null.
        if (id == null) {
            ng.f_2.a(reader, "id")
        }
        return Node(id, projectSlug, video)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: Node) {
        writer.u1("id")
        ng.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.u1("projectSlug")
        ng.b_2.i.b(writer, customScalarAdapters, value.projectSlug)

        writer.u1("video")
        ng.b_2.b(ng.b_2.d(VideoDetailsAdapter, false, 1, null)).b(writer, customScalarAdapters, value.video)
    }
}

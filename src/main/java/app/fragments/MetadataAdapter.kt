package app.fragments

object MetadataAdapter : ng.a_2<ProjectFragment.Metadata> {
    val RESPONSE_FIELDS = listOf(
        "contentRating",
        "genres",
    )

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): ProjectFragment.Metadata {
        var contentRating: String? = null
        var genres: List<String?>? = null
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> contentRating = ng.b_2.i.a(reader, customScalarAdapters)
                // genres may be absent, and each item in it may be null (List<String?>?). The
                // writer uses the identical adapter chain.
                1 -> genres = ng.b_2.b(ng.b_2.a(ng.b_2.i)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either field stays null if the response omits it. Nothing here is checked after the
        // loop.
        return ProjectFragment.Metadata(contentRating, genres)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: ProjectFragment.Metadata) {
        writer.u1("contentRating")
        ng.b_2.i.b(writer, customScalarAdapters, value.contentRating)
        writer.u1("genres")
        ng.b_2.b(ng.b_2.a(ng.b_2.i)).b(writer, customScalarAdapters, value.genres)
    }
}

package app.fragments

object SeasonAdapter : ng.a_2<ProjectFragment.Season> {
    val RESPONSE_FIELDS = listOf(
        "episodes",
        "id",
        "name",
    )

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): ProjectFragment.Season {
        var episodes: List<ProjectFragment.Episode?>? = null
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                // episodes may be absent and its entries may each be null. Each entry is read by
                // TypenameWithRefAdapter, which rewinds to parse the episode fragment.
                0 -> episodes = ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.c(TypenameWithRefAdapter, true)))).a(reader, customScalarAdapters)
                1 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> name = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked here, so a season that carries none of its fields still parses with
        // all three values null.
        return ProjectFragment.Season(episodes, id, name)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: ProjectFragment.Season) {
        writer.u1("episodes")
        ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.c(TypenameWithRefAdapter, true)))).b(writer, customScalarAdapters, value.episodes)
        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)
        writer.u1("name")
        ng.b_2.i.b(writer, customScalarAdapters, value.name)
    }
}

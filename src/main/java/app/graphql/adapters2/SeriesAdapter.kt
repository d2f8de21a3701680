package app.graphql.adapters2

import app.graphql3.RecommendationsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object SeriesAdapter : a_2<RecommendationsQuery.Project> {
    /**
     * The branch indexes in a() follow this list's order, so reordering or inserting a name here
     * means renumbering the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "name",
        "slug",
        "seasons"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): RecommendationsQuery.Project {
        var _name: String? = null
        var _slug: String? = null
        var _seasons: List<RecommendationsQuery.Season?>? = null

        // Fields may arrive in any order. Any result outside 0..2 ends the loop, and a key that
        // never arrives leaves its field null.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _name = b_2.i.a(reader, customScalarAdapters)
                1 -> _slug = b_2.i.a(reader, customScalarAdapters)
                2 -> _seasons =
                    b_2.b(b_2.a(b_2.b(b_2.c(EpisodesAdapter, false)))).a(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return RecommendationsQuery.Project(
            name = _name,
            slug = _slug,
            seasons = _seasons,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2, value: RecommendationsQuery.Project) {
        writer.u1("name")
        b_2.i.b(writer, customScalarAdapters, value.name)

        writer.u1("slug")
        b_2.i.b(writer, customScalarAdapters, value.slug)

        writer.u1("seasons")
        b_2.b(b_2.a(b_2.b(b_2.c(EpisodesAdapter, false)))).b(writer,
          customScalarAdapters, value.seasons)
    }
}

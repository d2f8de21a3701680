package app.graphql.adapters2

import app.graphql3.RecommendationsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object EpisodesAdapter : a_2<RecommendationsQuery.Season> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "episodes"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): RecommendationsQuery.Season {
        var _episodes: List<RecommendationsQuery.Episode?>? = null

        // Index 0 is "episodes", and any other result stops reading. The list stays null if the
        // key never came.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _episodes =
                    b_2.b(b_2.a(b_2.b(b_2.c(EpisodeSummaryAdapter, false)))).a(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return RecommendationsQuery.Season(
            episodes = _episodes,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: RecommendationsQuery.Season) {
        writer.u1("episodes")
        // The nested chain matches a(), so a list written here reads back with the same shape.
        b_2.b(b_2.a(b_2.b(b_2.c(EpisodeSummaryAdapter, false)))).b(writer,
          customScalarAdapters, value.episodes)
    }
}

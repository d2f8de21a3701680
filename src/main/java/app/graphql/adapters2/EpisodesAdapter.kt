/*
 * Maps a RecommendationsQuery.Season object, whose only field is an optional list of episodes, to
 * and from JSON. The list is handled by stacking wrappers around EpisodeSummaryAdapter. obj()
 * handles each element's braces, nullable() allows null elements, list() handles the array, and
 * the outer nullable() lets the whole field be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery

object EpisodesAdapter : Adapter<RecommendationsQuery.Season> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "episodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsQuery.Season {
        var _episodes: List<RecommendationsQuery.Episode?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Example: [null, {...}] gives a two-item list whose first entry is null, while a
                // missing key leaves episodes null.
                0 -> _episodes =
                    EpisodeSummaryAdapter.obj().nullable().list().nullable().fromJson(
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: RecommendationsQuery.Season) {
        writer.name("episodes")
        EpisodeSummaryAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.episodes)
    }
}

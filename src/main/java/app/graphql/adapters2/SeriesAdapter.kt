/*
 * Maps RecommendationsQuery.Project to and from JSON, with optional name and slug strings plus an
 * optional list of seasons. Seasons go to EpisodesAdapter, which in turn hands episodes to
 * EpisodeSummaryAdapter. One call here therefore parses the project, season and episode levels of
 * the recommendations data.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery

object SeriesAdapter : Adapter<RecommendationsQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "name",
        "slug",
        "seasons"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsQuery.Project {
        var _name: String? = null
        var _slug: String? = null
        var _seasons: List<RecommendationsQuery.Season?>? = null

        // Fields may arrive in any order, because selectName gives each its index in
        // RESPONSE_NAMES; for example, "seasons" gives 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _seasons =
                    EpisodesAdapter.obj().nullable().list().nullable().fromJson(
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

    /**
     * Output order follows the writes below, not the order in which fields were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationsQuery.Project) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("slug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

        writer.name("seasons")
        EpisodesAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.seasons)
    }
}

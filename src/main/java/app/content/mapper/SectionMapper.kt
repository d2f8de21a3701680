/*
 * Assembles the seasons list for a project. Real seasons become Season objects of detail episodes,
 * and loose videos are grouped by type into extra sections. The combined list is then ordered by
 * category with a stable sort, so ties keep their original order with seasons ahead of video
 * groups. Recommendation projects take a lighter path that builds episode-only seasons.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.RecommendationsQuery
import app.model.Season

object SectionMapper {
    fun mapSections(source: ProjectFragment): List<Season> {
        val season1 = source.seasons?.map {
            mapSection(it, source.projectType ?: "")
        } ?: emptyList()

        // Each distinct video type, null included, forms one group. Groups follow the order in
        // which each type first appears.
        val season2 = source.groupBySection().map { (_, videos) ->
            mapVideoGroup(videos, source.slug)
        }
        return (season1 + season2).sortedWith(SectionOrderComparator())
    }

    fun mapSeasons(source: RecommendationsQuery.Project): List<Season> {
        val seasons = source.seasons
            ?: return emptyList()

        return seasons.map { season ->
            mapSeason(season)
        }
    }

    private fun ProjectFragment.groupBySection(): Map<String?, List<ProjectFragment.Video?>> =
        videos?.groupBy { it?.type } ?: emptyMap()

    private fun mapSection(
        season: ProjectFragment.Season?,
        projectType: String
    ): Season {
        // A missing or episode-less season still yields an empty Season instead of being dropped.
        if (season == null || season.episodes.isNullOrEmpty()) return Season()
        val episodes = season.episodes.map {
            // Null entries stay as null elements, unlike mapSeason, which filters them out.
            it?.episode?.toDetailEpisode(projectType)
        }
        return Season(
            name = season.name ?: "",
            slug = season.slug ?: "",
            episodes = episodes
        )
    }

    private fun mapVideoGroup(
        videos: List<ProjectFragment.Video?>?,
        projectSlug: String?
    ): Season {
        if (videos == null || videos.isEmpty()) return Season()
        val videos2 = videos.map { it?.toVideoItem(projectSlug) }
        // The name is the first video's seasonId, meaning its parsed event type as text. The slug
        // is that video's raw type. Both are empty if the first entry is null.
        return Season(
            name = videos2.firstOrNull()?.seasonId ?: "",
            slug = videos.firstOrNull()?.type ?: "",
            episodes = videos2
        )
    }

    private fun mapSeason(season: RecommendationsQuery.Season?): Season {
        if (season == null || season.episodes.isNullOrEmpty()) return Season()
        val episodes = season.episodes.filterNotNull().map { it.toEpisodeItem() }
        return Season(
            episodes = episodes
        )
    }

    internal class SectionOrderComparator : Comparator<Season> {
        override fun compare(o1: Season, o2: Season): Int {
            // Unknown or missing categories rank 0 and sort first. After them, bonus (1) precedes
            // specials (2) and deepDive (3).
            val o1Cat = when (o1.category) {
                "bonus" -> 1
                "specials" -> 2
                "deepDive" -> 3
                else -> 0
            }
            val o2Cat = when (o2.category) {
                "bonus" -> 1
                "specials" -> 2
                "deepDive" -> 3
                else -> 0
            }
            return compareValues(o1Cat, o2Cat)
        }
    }
}

/*
 * Builds recommendation episodes from the federation project feed. getRecommendations fetches a
 * single response and flattens it into pairs of project metadata and episode. It keeps the
 * episodes that have a nonzero watch position, newest update first. When none qualify, it falls
 * back to the first episode of each distinct project slug. Each pair then becomes an
 * EpisodeItem.Episode, with defaults for missing fields and a deep link filled into a URL
 * template. The dynamic ad insertion flag is read on every fetch and passed to the project
 * request.
 */
package recommendations

import config.FeatureFlag
import di.Experiment
import app.network2.FederationApi
import kotlinx.coroutines.flow.first
import logging.LoggerFactory
import app.model.ProjectMetadata
import app.model.Watchable
import app.graphql4.getOrDefault as dataOrDefault
import slug.toSlug
import app.util.toEpochSeconds

class RecommendationUseCaseImpl(
    private val federationApi: FederationApi,
    private val experiment: Experiment,
) : RecommendationUseCase {

    override suspend fun getRecommendations(): List<EpisodeItem> {
        val episodes = fetchRecommendations()

        // Watched episodes, most recently watched first; otherwise one episode per project
        val filtered = filterAndSortByDuration(episodes).ifEmpty { distinctByProject(episodes) }

        return filtered.map { (project, episode) ->
            EpisodeItem.Episode(
                guid = episode.guid.orEmpty(),
                title = project.name.orEmpty(),
                description = episode.title.orEmpty(),
                imageUrl = episode.heroImage.orEmpty(),
                duration = episode.source?.credits?.toLong() ?: 1000,
                lastWatchedTime = episode.watchPosition.updatedAt?.toEpochSeconds() ?: 0L,
                watchProgress = episode.progress,
                episodeNumber = episode.episodeNumber ?: 1,
                seasonNumber = episode.seasonNumber ?: 1,
                releaseYear = episode.releaseDate?.year ?: 0,
                deepLink = buildEpisodeUrl(project, episode),
            )
        }
    }

    /**
     * Pairs every episode of every season with the metadata of its project.
     */
    private suspend fun fetchRecommendations(): List<Pair<ProjectMetadata, Watchable>> {
        val isDynamicAdInsertionEnabled = isDynamicAdInsertionEnabled()
        val projectsFlow = federationApi.getProjects(isDynamicAdInsertionEnabled)
        // Only the first emission of the flow is used, and the call suspends until that emission
        // arrives.
        val response = projectsFlow.first()
        return response
            .dataOrDefault(emptyList())
            .flatMap { project ->
                project.seasons
                    .map { season -> project to season }
            }
            .flatMap { (project, season) ->
                season.watchables
                    .filterNotNull()
                    .map { episode -> project.metadata to episode }
            }
    }

    private fun filterAndSortByDuration(episodes: List<Pair<ProjectMetadata, Watchable>>): List<Pair<ProjectMetadata, Watchable>> {
        logger.debug { "Found ${episodes.size} episodes." }
        // Sorts by last update time, newest first. A null updatedAt counts as 0, so those episodes
        // sink to the end. For example, updates at 300, null and 500 order as 500, 300, null, and
        // the stable sort keeps ties in feed order.
        val episodesWithDuration = episodes.filter { (_, watchable) -> watchable.watchPosition.position != 0 }
            .sortedWith(compareByDescending<Pair<ProjectMetadata, Watchable>> { (_, watchable) -> watchable.watchPosition.updatedAt?.toEpochSeconds() ?: 0L })
        logger.debug { "Found ${episodesWithDuration.size} episodes with watch history." }
        return episodesWithDuration
    }

    private fun distinctByProject(episodes: List<Pair<ProjectMetadata, Watchable>>): List<Pair<ProjectMetadata, Watchable>> {
        // distinctBy keeps the first pair for each slug in feed order, so each project contributes
        // its first-listed episode. All projects with a null slug collapse into one entry.
        val distinctEpisodes = episodes.distinctBy { episode -> episode.first.slug }
        logger.debug { "Using fallback recommendations." }
        return distinctEpisodes
    }

    // Feature Flag for Dynamic Ad Insertion
    private fun isDynamicAdInsertionEnabled(): Boolean {
        return experiment.isEnabled(FeatureFlag.FEATURE_DYNAMIC_AD_INSERTION.key)
    }

    companion object {
        private val logger = LoggerFactory.getLogger("RecommendationUseCaseImpl")

        private fun buildEpisodeUrl(project: ProjectMetadata, episode: Watchable): String {
            // A null project slug or guid becomes empty. Missing season or episode numbers default
            // to 1 with a prefix, so season 2, episode 5 gives "season-2" and "episode-5". The
            // subtitle, or an empty string, is slugified for the last segment.
            return "https://www.streaming.example/watch/{project-slug}/episode/{episode-guid}/{season-number}/{episode-number}/{episode-slug}"
                .replace("{project-slug}", project.slug.orEmpty())
                .replace("{episode-guid}", episode.guid.orEmpty())
                .replace("{season-number}", "season-${episode.seasonNumber ?: 1}")
                .replace("{episode-number}", "episode-${episode.episodeNumber ?: 1}")
                .replace("{episode-slug}", episode.subtitle.orEmpty().toSlug())
        }
    }
}

/*
 * Builds the discovery screen state from two streams: project metadata from the federation API and
 * rail content from Contentful. getAllProjects logs failed results and drops projects without a
 * slug. discoverExperiments folds each project list into a fresh DiscoveryUiState of per-slug maps
 * plus a sorted continue-watching list. getProject combines that state with the Contentful rails
 * and stores them as sectionData.
 */
package app.projects2

import app.datacache.ContentfulApi
import app.discovery.rows.DiscoveryUiState
import app.experiments.DiscoverConfig
import app.logging.LoggerFactory
import app.model.ElriNex
import app.model.CollectionRail
import app.model.FeaturedCarouselRail
import app.model.HydraRail
import app.model.ProjectMetadata
import app.model.key
import app.network2.FederationApi
import app.result.getOrDefault
import app.result.onError
import app.util.stackTraceToString
import app.util.toEpochSeconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

/**
 * The opt-in is required because mapLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DiscoveryUseCaseImpl(
    private val federationApi: FederationApi,
    private val contentfulApi: ContentfulApi,
    private val experimentDiscover: DiscoverConfig,
) : ProjectQuery {
    /**
     * Used only to log failed project results in getAllProjects.
     */
    private val logger = LoggerFactory.create("DiscoveryUseCaseImpl")
    /**
     * On an error result, the stack trace is logged and an empty list is emitted, so downstream
     * sees an empty state instead of a failed flow; mapLatest drops an unfinished transform when a
     * newer result arrives.
     */
    override suspend fun getAllProjects(allProjects: Boolean): Flow<List<ProjectMetadata>> =
        federationApi.getAllProjects(allProjects)
            .mapLatest { result ->
                result.onError { error -> logger.error { error.stackTraceToString() } }
                // discoverExperiments keys every map by slug, so projects without one could not be
                // placed.
                result.getOrDefault(emptyList()).filter { it.slug != null }
            }

    /**
     * combine emits only after both flows have emitted once, then re-runs on each new value from
     * either; if the Contentful result holds no value, the project state passes through unchanged.
     */
    override suspend fun getProject(): Flow<DiscoveryUiState> =
        discoverExperiments()
            .combine(
                contentfulApi.fetchProjectExperiments(
                    experimentDiscover.spaceId,
                    experimentDiscover.environment,
                ),
            ) { state: DiscoveryUiState, data ->
                data
                    .getOrDefault(null)
                    ?.let { railData ->
                        // Rails keyed by their identifier
                        val sectionData =
                            railData
                                .associateBy { element ->
                                    when (element) {
                                        is FeaturedCarouselRail -> element.key
                                        is ElriNex -> element.key
                                        is CollectionRail -> element.key
                                        is HydraRail -> element.key
                                        // Anything else is no rail: its empty key matches no section
                                        else -> ""
                                    }
                                }
                        // sectionData is replaced as a whole on each combination; it is not merged
                        // with earlier rails.
                        state.copy(
                            sectionData = sectionData,
                        )
                    }
                    ?: state
            }

    /**
     * A project contributes only when its slug and all three image URLs are non-null; otherwise it
     * is skipped entirely. For example, with A complete and B lacking tileImageUrl, the state
     * holds only A. A repeated slug overwrites earlier map entries.
     */
    private suspend fun discoverExperiments(): Flow<DiscoveryUiState> =
        getAllProjects()
            .mapLatest { projectList ->
                projectList.fold(DiscoveryUiState()) { state, metadata ->
                    metadata.slug?.let { slug ->
                        metadata.photonLogoThumbnailBg?.let { posterUrl ->
                            metadata.photonLogoThumbnailFg?.let { logoUrl ->
                                metadata.tileImageUrl?.let { mediaUrl ->
                                    state.copy(
                                        posterUrls = state.posterUrls + (slug to posterUrl),
                                        logoUrls = state.logoUrls + (slug to logoUrl),
                                        tileImageUrls = state.tileImageUrls + (slug to mediaUrl),
                                        projectsLivestreams =
                                            metadata.currentLivestream
                                                ?.let { stream ->
                                                    state.projectsLivestreams +
                                                        (
                                                            slug to
                                                                stream
                                                        )
                                                }
                                                ?: state.projectsLivestreams,
                                        projects = state.projects + (slug to metadata),
                                        continueWatching =
                                            with(state) {
                                                // An entry is added only when both continue-watching
                                                // data and lastWatchedAt exist; lastWatchedAt then
                                                // replaces the entry's updatedAt.
                                                metadata.continueWatching?.let {
                                                    if (metadata.lastWatchedAt != null) {
                                                        continueWatching + it.copy(watchPosition = it.watchPosition.copy(updatedAt = metadata.lastWatchedAt))
                                                    } else {
                                                        // A project with continue-watching data but no
                                                        // lastWatchedAt leaves the list unchanged. The list
                                                        // is re-sorted after every project: updatedAt values
                                                        // of 200 and 100 seconds order as 200 then 100, and
                                                        // a null updatedAt counts as 0 and sorts last.
                                                        continueWatching
                                                    }
                                                } ?: continueWatching
                                            }.sortedWith(
                                                // Most recently watched first
                                                compareByDescending { watch ->
                                                    watch.watchPosition.updatedAt?.toEpochSeconds() ?: 0L
                                                },
                                            ),
                                    )
                                }
                            }
                        }
                    } ?: state
                }
            }
}

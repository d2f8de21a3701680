/*
 * Feeds DiscoveryUseCaseImpl five projects from a FederationApi answering getAllProjects and two
 * rails from a ContentfulApi answering fetchProjectExperiments, then reads the first state it
 * emits. The assertions cover which projects are kept and their order, and the poster and logo
 * maps built from each project's images. They also cover the continue-watching list ordered by
 * last watch and the rails keyed by id.
 */
package app.projects2

import app.datacache.ContentfulApi
import app.experiments.DiscoverConfig
import app.graphql4.AssetFlowCollector
import app.model.CollectionRail
import app.model.HydraRail
import app.model.ProjectMetadata
import app.model.Watchable
import app.network2.FederationApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.answering

/** The Discover screen's data: the API's projects by slug, continue watching by last watch, and the CMS's rails by key. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryUseCaseImplTest {

    /**
     * Every field derives from the slug, so the bg-, fg- and tile- prefixes let the assertions
     * tell the images apart; tile defaults to a URL but may be passed as null.
     */
    private fun project(slug: String?, watchedAt: LocalDateTime?, tile: String? = "tile-$slug") = ProjectMetadata(
        slug = slug, name = slug, photonLogoThumbnailBg = "bg-$slug", photonLogoThumbnailFg = "fg-$slug", tileImageUrl = tile,
        continueWatching = Watchable(guid = "ep-$slug", projectSlug = slug), lastWatchedAt = watchedAt,
    )

    @Test
    fun projectsAreKeyedBySlugAndRailsByTheirKeys() = runBlocking {
        // Two projects have a last watch time, north-star's later than harbor-lights'; the others
        // have none.
        val projects = listOf(
            project("harbor-lights", LocalDateTime(2026, 1, 2, 10, 0)),
            project("north-star", LocalDateTime(2026, 3, 4, 10, 0)),
            project("quiet-field", null),
            project(null, null),
            project("no-tile", null, tile = null),
        )
        val rails = listOf(HydraRail(id = "continue-watching", concreteType = "HydraRail"), CollectionRail(id = "picks", items = emptyList()))
        val federation = answering<FederationApi> { if (it == "getAllProjects") flowOf(AssetFlowCollector.from(projects)) else null }
        val cms = answering<ContentfulApi> { if (it == "fetchProjectExperiments") flowOf(AssetFlowCollector.from(rails)) else null }

        // DiscoverConfig answers the empty string to every call.
        val state = DiscoveryUseCaseImpl(federation, cms, answering<DiscoverConfig> { "" }).getProject().first()

        // A project without a slug or one of its images is left out
        assertEquals(listOf("harbor-lights", "north-star", "quiet-field"), state.projects.keys.toList())
        // The poster comes from the background image and the logo from the foreground image, both
        // keyed by slug.
        assertEquals("bg-north-star" to "fg-north-star", state.posterUrls["north-star"] to state.logoUrls["north-star"])
        // Only watched projects continue, the latest first
        assertEquals(listOf("ep-north-star", "ep-harbor-lights"), state.continueWatching.map { it.guid })
        // Each rail's id becomes its key, with the whole rail as the value.
        assertEquals(mapOf("continue-watching" to rails[0], "picks" to rails[1]), state.sectionData)
    }
}

package app.player2

import app.graphql4.FetchPolicy
import app.model.EventType
import app.model.Project
import app.model.ProjectBundle
import app.model.ProjectMetadata
import app.model.ProjectType
import app.model.Season
import app.model.Watchable
import app.model.WatchableSource
import app.project.bundle.ProjectBundleUseCase
import app.videoplayer2.PlayerStateStore
import di.Experiment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedOutSession
import testing.answering
import testing.inert

@RunWith(RobolectricTestRunner::class)
class VideoPlayerViewModelTest {
    private val second = Watchable(EventType.Episode, guid = "e2", seasonId = "s1", episodeNumber = 2, projectType = "series",
        source = WatchableSource(url = "https://cdn.test/e2.m3u8", duration = 600))
    private val first = Watchable(EventType.Episode, guid = "e1", seasonId = "s1", episodeNumber = 1, upNext = second, projectType = "series",
        source = WatchableSource(url = "https://cdn.test/e1.m3u8", duration = 600))
    private val bundle = ProjectBundle(Project(listOf(Season("s1", "Season 1", watchables = listOf(first, second))),
        ProjectMetadata(name = "The Show", projectType = ProjectType.Series)))
    private val slugsAsked = mutableListOf<String>()
    private val bundles = object : ProjectBundleUseCase {
        override suspend fun execute(theaterSlug: String, dynamicAdInsertion: Boolean, placeholderEpisodes: Boolean,
            showPresale: Boolean, showSubscriberOnly: Boolean, isForMoreContent: Boolean, fetchPolicy: FetchPolicy,
        ) = flowOf(bundle).also { slugsAsked += theaterSlug }
    }
    private val viewModel = VideoPlayerViewModel(inert(), answering<Experiment> { if (it == "isEnabled") false else null },
        inert(), inert(), SignedOutSession, inert(), bundles, inert(), inert(), PlayerStateStore())

    private fun playing(guid: String) = runBlocking {
        withTimeout(5_000) { viewModel.getStateFlow().first { it?.videoContent?.contentId == guid }!! }
    }

    @Test
    fun loadsTheEpisodeNamedByItsGuidThenPlaysTheNextOne() {
        viewModel.playPlaylist("e1", EventType.Episode, "the-show", false, false) {}

        val config = playing("e1")
        assertEquals(listOf("the-show"), slugsAsked)
        assertEquals("https://cdn.test/e1.m3u8", config.videoContent.sourceUrl)
        assertEquals("Season 1 1", config.videoContent.shortDescription)
        assertTrue(config.hasNextEpisode)

        viewModel.getPlayerState().playNextItem()

        val next = playing("e2")
        assertFalse(next.hasNextEpisode)
        assertFalse(viewModel.getPlayerState().hasNext())
    }
}

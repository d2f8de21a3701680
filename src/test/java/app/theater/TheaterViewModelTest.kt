/*
 * Builds a TheaterViewModel in which most collaborators answer inertly or with false. Its
 * ProjectBundleUseCase records each slug it is asked for and returns one fixed bundle. loadSeason
 * turns that bundle into the view model's state, and updateState turns the state into the screen's
 * keyed rows, header first.
 */
package app.theater

import androidx.lifecycle.SavedStateHandle
import app.experiments.FeatureFlags
import app.graphql4.FetchPolicy
import app.keys.KeyEventDispatcher
import app.model.EventType
import app.model.Project
import app.model.ProjectBundle
import app.model.ProjectMetadata
import app.model.ProjectType
import app.model.Season
import app.model.Watchable
import app.project.bundle.ProjectBundleUseCase
import app.theater.usecase.TheaterUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedOutSession
import testing.answering
import testing.inert

@RunWith(RobolectricTestRunner::class)
class TheaterViewModelTest {

    /** The theater loads its slug's bundle into its state: the metadata and the seasons that hold episodes, a row each under the header. */
    @Test
    fun loadSeasonBuildsTheSlugsTheaterAndItsSeasonRows() = runBlocking {
        val pilot = Watchable(EventType.Episode, guid = "e1", seasonId = "s1", title = "Pilot")
        // Season 1 holds the one episode and Season 2 holds none, so only one season should
        // survive into the state.
        val bundle = ProjectBundle(Project(
            listOf(Season("s1", "Season 1", watchables = listOf(pilot)), Season("s2", "Season 2")),
            ProjectMetadata(name = "The Film", description = "A film", projectType = ProjectType.Movie),
        ))
        val slugs = mutableListOf<String>()
        val bundles = object : ProjectBundleUseCase {
            // Every argument but the slug is ignored; each call appends its slug before the flow
            // is returned.
            override suspend fun execute(theaterSlug: String, dynamicAdInsertion: Boolean, placeholderEpisodes: Boolean,
                showPresale: Boolean, showSubscriberOnly: Boolean, isForMoreContent: Boolean, fetchPolicy: FetchPolicy,
            ) = flowOf(bundle).also { slugs += theaterSlug }
        }
        // Answers false to any name starting with "is" and to "getBoolean", and null otherwise, so
        // the flags and checks behind these collaborators read as off.
        val off: (String) -> Any? = { if (it.startsWith("is") || it == "getBoolean") false else null }
        val viewModel = TheaterViewModel(
            SavedStateHandle(), TheaterUseCase(), answering { "text" }, answering { emptyMap<String, Any>() },
            answering(off), answering(off), inert(),
            answering<FeatureFlags> { if (it == "getVariant") "default" else if (it == "getBadgeData") emptyMap<String, Any>() else false },
            inert(), inert(), bundles, SignedOutSession, answering(off), inert(), answering(off),
            inert(), inert(), inert(), KeyEventDispatcher(),
        )

        viewModel.loadSeason("the-film")
        // Waits up to 5 s for the first non-null state rather than hanging if loading never
        // completes.
        val state = withTimeout(5_000) { viewModel.state.first { it != null } }!!

        // The bundle is fetched exactly once, for the slug given to loadSeason.
        assertEquals(listOf("the-film"), slugs)
        // The metadata above is built without a slug, so the slug in the state comes from the
        // loadSeason argument.
        assertEquals("the-film", state.metadata.slug)
        // s2 is dropped because it has no watchables.
        assertEquals(listOf("s1"), state.seasons.map { it.id })
        // The keys keep row order: the header first, then one row per kept season, so Season 2
        // gets none.
        assertEquals(listOf("IMMERSIVE_HEADER", "Season 1"), viewModel.updateState(state).items.keys.toList())
    }
}

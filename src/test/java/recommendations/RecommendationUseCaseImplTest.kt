/*
 * Checks the order and deep links of the recommendations that RecommendationUseCaseImpl builds
 * from a faked federation API. Each case makes projects of episodes with chosen watch positions
 * and watch days, serves them as one successful getProjects emission, and compares the guids of
 * the returned list.
 */
package recommendations

import testing.answering
import app.graphql4.AssetFlowCollector
import app.model.Project
import app.model.ProjectMetadata
import app.model.WatchPosition
import app.model.Watchable
import app.model.WatchableGroup
import app.network2.FederationApi
import di.Experiment
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendationUseCaseImplTest {
    private fun recommend(vararg projects: Project) = runBlocking {
        // Any method other than getProjects throws with its own name, so an unexpected call on the
        // API fails the test.
        val api = answering<FederationApi> { if (it == "getProjects") flowOf(AssetFlowCollector.Success(projects.toList())) else error(it) }
        // The experiment proxy answers false to every call.
        RecommendationUseCaseImpl(api, answering<Experiment> { false }).getRecommendations()
    }

    private fun episode(guid: String, position: Int = 0, day: Int = 1) =
        Watchable(guid = guid, title = "Episode $guid", subtitle = "The $guid", seasonNumber = 2, episodeNumber = 3,
            watchPosition = WatchPosition(position = position, updatedAt = LocalDateTime(2024, 5, day, 12, 0)))

    private fun project(slug: String, vararg episodes: Watchable) =
        Project(listOf(WatchableGroup(watchables = episodes.toList())), ProjectMetadata(slug = slug, name = slug))

    @Test
    fun watchedEpisodesComeFirstByLastWatchElseOneEpisodeAProject() {
        // b1 was watched on day 9 and a1 on day 1, so b1 leads; a2, at position 0, is absent from
        // the expected list.
        val watched = recommend(project("orchard", episode("a1", 30, 1), episode("a2")), project("harbor", episode("b1", 10, 9)))
        assertEquals(listOf("b1", "a1"), watched.map { it.guid })
        // The deep link is built from the project slug, the guid, season 2, episode 3 and the
        // subtitle "The b1" in lower case with a hyphen.
        assertEquals("https://www.streaming.example/watch/harbor/episode/b1/season-2/episode-3/the-b1", watched[0].deepLink)

        // With nothing watched, the expected list holds one episode from each project, the first
        // of each, in project order.
        val unwatched = recommend(project("orchard", episode("a1"), episode("a2")), project("harbor", episode("b1")))
        assertEquals(listOf("a1", "b1"), unwatched.map { it.guid })
    }
}

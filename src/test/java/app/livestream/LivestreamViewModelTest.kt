/*
 * Two tests drive LivestreamViewModel with a stubbed use case and inert collaborators. The first
 * loads a route id, selects list positions and drains the main looper before it reads
 * livestreamState. The second starts a WatchPartyServer and builds two view models, each on its
 * own socket to that server. It then waits on viewerCount as each view model starts and stops
 * viewer tracking.
 */
package app.livestream

import android.os.Looper
import app.api.GraphQlClient
import app.di7.socketModule
import app.livestream.countdown.Navigator
import app.livestreams.LivestreamUseCase
import app.livestreams.LivestreamsTabState
import app.model.LivestreamStatus
import config.AppConfig
import config.AppSettings
import evsaro.EvsaRoRegistry
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import model.Livestream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.phoenixframework.Socket
import org.robolectric.Shadows.shadowOf
import stubs.servers.WatchPartyServer
import testing.answering
import testing.inert

/** The details route: its id loads the livestream opened, which stands first and alone in the list at its position. */
@RunWith(RobolectricTestRunner::class)
class LivestreamViewModelTest {
    /**
     * The stub emits one livestream whose id is the limit it was given, so the id of 42 asserted
     * later can only come from the value the view model passes as limit. Any call to buildTabState
     * throws, which fails the test.
     */
    private val useCase = object : LivestreamUseCase {
        override suspend fun fetchLivestreams(limit: Int) = flowOf<Livestream?>(Livestream(id = limit, name = "Premiere"))
        override suspend fun fetchRecentLivestreams() = emptyFlow<List<Livestream>>()
        override suspend fun fetchLivestreamsByChannel(channel: String?) = emptyFlow<List<Livestream>>()
        override fun buildTabState(allLivestreams: Collection<Livestream>): LivestreamsTabState = error("not shown here")
        override fun observeCountdown(startAt: LocalDateTime) = emptyFlow<Long>()
    }

    @Test
    fun theRoutesIdAndPositionPickTheLivestreamShown() {
        val viewModel = LivestreamViewModel(
            inert(), useCase, inert(), inert(), inert(), inert(), answering<GraphQlClient> { emptyFlow<Boolean>() }, inert(),
        )
        // A list of one livestream sits at position 0, so position 1 finds nothing and the state's
        // livestream stays null.
        viewModel.loadProject("42")
        viewModel.selectLivestream(1)
        // The view model's work is posted to the main looper, so it is idled before each read or
        // first() would return the state from before the selection.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, runBlocking { viewModel.livestreamState.first() }.livestream)

        viewModel.selectLivestream(0)
        shadowOf(Looper.getMainLooper()).idle()
        val state = runBlocking { viewModel.livestreamState.first() }
        assertEquals(42, state.livestream?.id)
        // No start time: the stream counts as ended.
        assertEquals(LivestreamStatus.ENDED, state.livestreamStatus)
    }

    /**
     * Each viewer's details screen joins the party's channels on its socket (di7's): the join's answer gives the
     * count of viewers, and the chat tells each change of it until the viewer leaves.
     */
    @Test
    fun theWatchPartyCountsItsViewers() = runBlocking {
        // The server's URL is set as a property before the Koin app is built, and the second
        // viewer reads it back for its own Socket.
        System.setProperty("app.watchPartyUrl", WatchPartyServer().start())
        fun viewer(watchParty: Navigator) =
            LivestreamViewModel(inert(), useCase, inert(), inert(), watchParty, inert(), inert(), inert())
        // This is a local Koin application and not the global one, so nothing is left registered
        // for other tests once it is closed at the end.
        val app = koinApplication { modules(socketModule, module { single<AppConfig> { AppSettings.appConfig("test") } }) }
        val first = viewer(app.koin.get())
        first.startViewerTracking("AB12")
        withTimeout(10_000) { first.viewerCount.first { it == 1 } }

        // Another viewer, on another device.
        val second = viewer(EvsaRoRegistry(Socket(System.getProperty("app.watchPartyUrl"))))
        second.startViewerTracking("AB12")
        withTimeout(10_000) { second.viewerCount.first { it == 2 } }
        // The first viewer waits as well because it learns of the second join only through the
        // server's update, not its own join.
        withTimeout(10_000) { first.viewerCount.first { it == 2 } }

        second.stopViewerTracking("AB12")
        // Read without waiting: stopping resets this viewer's own count to -1 at once.
        assertEquals(-1, second.viewerCount.value)
        withTimeout(10_000) { first.viewerCount.first { it == 1 } }
        first.stopViewerTracking("AB12")
        app.close()
    }
}

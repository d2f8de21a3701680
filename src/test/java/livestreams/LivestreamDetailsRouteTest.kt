package livestreams

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import app.model.Livestream
import app.model.LivestreamStatus
import app.nav.Destination
import app.nav.RoutePart
import app.videoplayer2.PlayerStateStore
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ralterio.PlayerController
import testing.AppHost
import testing.brightness
import testing.startServers
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone

/** The details route of a livestream of the API, by its id. */
@RunWith(RobolectricTestRunner::class)
class LivestreamDetailsRouteTest {
    private fun details(id: Int) = AppHost(deepLink = Destination.Livestreams.buildRoute(mapOf(RoutePart.TheaterId to id, RoutePart.Position to 0)))

    /** One about to start shows its details, counting down, with its watch party's viewers (one: the datafile's threshold, an integer). */
    @Test
    fun aLivestreamAboutToStartCountsDownWithItsPartysViewers() {
        val host = details(2)
        repeat(10) { if ("1" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starting soon", "1", "The cast answers your questions live.")))
    }

    /** One started but not yet live shows "Live now" on a white pill: the word stands out from it. */
    @Test
    fun theLiveNowBadgeCanBeRead() {
        val scene = ImageComposeScene(960, 540) {
            CompositionLocalProvider(LocalContext provides Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) {
                LivestreamDetailsScreenContent(data = Livestream(name = "Harbor Lights"), status = LivestreamStatus.IMMINENT, viewerCount = 0)
            }
        }
        val brightness = scene.brightness("Live now")
        scene.close()
        assertTrue("$brightness", brightness.last - brightness.first > 300)
    }

    /** A live one opens the player, which plays the live playlist: the position moves with the clock. */
    @Test
    fun aLiveStreamPlays() {
        val host = details(1).apply { settle(3000) }
        val player = GlobalContext.get().get<PlayerController>()
        val position = player.positionMs
        repeat(30) { if (player.positionMs < position + 1000) host.settle(1000) }
        assertTrue("${player.positionMs} after $position", player.positionMs >= position + 1000)
    }

    /** Back from a live stream's player returns to the tab that opened it. */
    @Test
    fun backFromALiveStreamReturnsToTheTab() {
        val host = AppHost(deepLink = Destination.LivestreamsList.route)
        repeat(10) { if ("Harbor Lights season 2 premiere" !in host.texts()) host.settle(1000) }
        listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        val store = GlobalContext.get().get<PlayerStateStore>()
        repeat(30) { if (!store.currentState.isPlaying) host.settle(1000) }
        assertTrue(store.currentState.isPlaying)
        host.press(KeyEvent.KEYCODE_BACK)
        repeat(10) { if ("Harbor Lights season 2 premiere" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Featured", "Harbor Lights season 2 premiere")))
    }

    /** A tile of the livestreams tab opens that livestream's details (OK on it passes the id on). */
    @Test
    fun aTileOfTheTabOpensItsDetails() {
        val host = AppHost(deepLink = Destination.LivestreamsList.route)
        repeat(10) { if ("The Orchard cast Q&A" !in host.texts()) host.settle(1000) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if ("Starting soon" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starting soon", "The cast answers your questions live.")))
    }

    /** Down moves the tab's active row from the featured row to the upcoming one: OK opens the upcoming tile's livestream. */
    @Test
    fun downReachesTheNextRowOfTheTab() {
        val host = AppHost(deepLink = Destination.LivestreamsList.route)
        repeat(10) { if ("The Orchard world premiere" !in host.texts()) host.settle(1000) }
        // Down twice: a key within the focus controller's first 200 ms is throttled, and Down on the last row stays there.
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        repeat(10) { if ("The film's premiere, live from the farm." !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), "The film's premiere, live from the farm." in host.texts())
    }

    companion object {
        /**
         * The tab's today is the viewer's: here it is past noon and before one, so the livestream about to start
         * (40 minutes on) starts later today, in the featured row, at any hour.
         */
        @JvmStatic
        @BeforeClass
        fun servers() {
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
            startServers()
        }

        @JvmStatic
        @AfterClass
        fun systemTimeZone() = TimeZone.setDefault(null)
    }
}

package app.theater

import app.nav.Destination
import app.nav.RoutePart
import app.nav.getRouteString
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import app.scaffold.AppScaffoldAndroidViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.jetbrains.skia.Image
import testing.AppHost
import testing.brightness
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class TheaterRouteTest {

    /** A link to a project's theater opens the Theater route, which shows the project's header (its rating, its count of seasons) and its seasons' episodes from the API. */
    @Test
    fun theTheaterRouteShowsTheProjectsSeasonsFromTheApi() {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights")))
        val expected = listOf("A lighthouse keeper's family on a stormy coast.", "TV-PG", "2 Seasons", "Season 1", "Season 2", "Fog Bank, episode 2 of season 1.")
        repeat(10) { if (!host.texts().containsAll(expected)) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(expected))
    }

    /** The remote reaches the first episode's tile (Down enters the season picker on its episodes), OK opens its player, and Back returns to the same theater. */
    @Test
    fun okOnAnEpisodeTileOpensItsPlayerAndBackReturns() {
        val theater = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights"))
        val host = AppHost(deepLink = theater)
        repeat(10) { if ("THE KEEPER" !in host.texts()) host.settle(1000) }
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        val nav = GlobalContext.get().get<AppScaffoldAndroidViewModel>().getNavHostController()
        assertEquals(Destination.VideoPlayer.route, nav.currentDestination?.route)
        assertEquals("ep-hl-101", nav.currentBackStackEntry?.arguments?.let { getRouteString(it, RoutePart.Guid) })
        host.press(KeyEvent.KEYCODE_BACK)
        assertEquals("harbor-lights", nav.currentBackStackEntry?.arguments?.let { getRouteString(it, RoutePart.TheaterId) })
    }

    /** The theater's Love a scene pop-up stands out from the dimmed screen behind it. */
    @Test
    fun theLoveAScenePopUpCanBeRead() {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights")))
        repeat(10) { if ("Love a scene" !in host.texts()) host.settle(1000) }
        // It fades in: its frames are read until the text stands out, or ten times.
        fun brightness() = checkNotNull((host.activity as ComponentActivity).scene)
            .brightness("Love a scene", Image.makeFromEncoded(host.frame(File.createTempFile("theater", ".png")).readBytes()))
        repeat(10) { if (brightness().let { it.last - it.first } <= 300) host.settle(500) }
        assertTrue(brightness().toString(), brightness().let { it.last - it.first } > 300)
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

package app.theater

import app.nav.Destination
import app.nav.RoutePart
import app.nav.getRouteString
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import app.scaffold.AppScaffoldAndroidViewModel
import app.graphql4.AssetFlowCollector
import app.model.Watchable
import app.network2.FederationApi
import app.videoplayer2.PlayerStateStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        val expected = listOf("A lighthouse keeper's family on a stormy coast.", "TV-PG", "3 Seasons", "Season 1", "Season 2", "Extras", "Fog Bank, episode 2 of season 1.")
        repeat(10) { if (!host.texts().containsAll(expected)) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(expected))
    }

    /** The season picker's first chip starts where the header does, right of the side navigation. */
    @Test
    fun theSeasonChipsStartWhereTheHeaderStarts() {
        val host = theater()
        val header = host.bounds("A lighthouse keeper's family on a stormy coast.").left
        assertTrue("${host.bounds("Season 1")} header at $header", host.bounds("Season 1").left > header)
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

    /** Back from the player opened in the theater returns to that theater, and opens no second one behind it. */
    @Test
    fun backFromThePlayerOpensNoSecondTheater() {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights")))
        repeat(10) { if ("THE KEEPER" !in host.texts()) host.settle(1000) }
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_BACK).forEach(host::press)
        val nav = GlobalContext.get().get<AppScaffoldAndroidViewModel>().getNavHostController()
        repeat(10) { if (nav.currentDestination?.route != Destination.Theater.route) host.settle(500) }
        assertEquals(Destination.Theater.route, nav.currentDestination?.route)
        assertEquals(1, nav.currentBackStack.value.count { it.destination.route == Destination.Theater.route })
    }

    /** The header's button continues the episode that the API names as the one to continue: OK plays it from its saved 1200 s. */
    @Test
    fun theHeaderContinuesTheEpisodeThatTheApiNames() {
        save("ep-hl-101", 1200)
        val host = theater()
        assertTrue(host.texts().toString(), "Continue The Keeper" in host.texts())
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("ep-hl-101", playing())
        repeat(10) { if (position() < 1200) host.settle(500) }
        assertTrue("${position()}", position() >= 1200)
    }

    /** Back from the player the theater asks the API again: its header names the episode watched last. */
    @Test
    fun backFromThePlayerTheHeaderNamesTheEpisodeWatchedLast() {
        val host = theater()
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        assertEquals(host.texts().toString(), "ep-hl-102", playing())
        repeat(30) { if (saved("ep-hl-102") < 5) host.settle(1000) }
        repeat(3) { if (playing() != null) host.press(KeyEvent.KEYCODE_BACK) }
        repeat(10) { if ("Continue Fog Bank" !in host.texts()) host.settle(500) }
        assertTrue(host.texts().toString(), "Continue Fog Bank" in host.texts())
    }

    /** Another video's session saves none of the video before it: The Keeper keeps the position it was left at, Fog Bank its own. */
    @Test
    fun anotherVideoSavesNoPositionOfTheOneBefore() {
        save("ep-hl-101", 1200)
        val host = theater()
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if (position() < 1201) host.settle(500) }
        val left = position()
        host.press(KeyEvent.KEYCODE_BACK)
        host.settle(3000)
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        assertEquals("ep-hl-102", playing())
        host.settle(3000)
        host.press(KeyEvent.KEYCODE_BACK)
        host.settle(1000)
        assertTrue("${saved("ep-hl-101")} left at $left", saved("ep-hl-101") in 1200..left + 1)
        assertTrue("${saved("ep-hl-102")}", saved("ep-hl-102") < 60)
    }

    /** Signed in as no one, Start watching on The Long Winter's First Snow, in its guild early-access window, plays it not: the access check sends the viewer to the paywall. */
    @Test
    fun withoutASignInAnEarlyAccessEpisodeOpensThePaywall() {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "long-winter")))
        repeat(10) { if ("FIRST SNOW" !in host.texts()) host.settle(1000) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val nav = GlobalContext.get().get<AppScaffoldAndroidViewModel>().getNavHostController()
        repeat(10) { if (nav.currentDestination?.route == Destination.Theater.route) host.settle(500) }
        assertEquals(Destination.Paywall.route, nav.currentDestination?.route)
    }

    /** The API holds [position] for the episode [guid], saved last (the stand-in's data is the class's). */
    private fun save(guid: String, position: Int) = runBlocking { GlobalContext.get().get<FederationApi>().fetchAsset(position, guid).first() }

    /** The Orchard's Livestreams row names its livestreams, and OK on one opens its details. */
    @Test
    fun okOnALivestreamOfTheTheaterOpensItsDetails() {
        val host = theater("the-orchard")
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN).forEach(host::press)
        repeat(10) { if ("The Orchard cast Q&A" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), "The Orchard cast Q&A" in host.texts())
        listOf(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        repeat(10) { if ("Starting soon" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Starting soon", "The cast answers your questions live.")))
    }

    /** The [slug] theater, its data shown, with the love-a-scene education closed. */
    private fun theater(slug: String = "harbor-lights"): AppHost {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to slug)))
        repeat(30) { if ("Love a scene" !in host.texts()) host.settle(1000) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if ("Love a scene" in host.texts()) host.settle(500) }
        host.settle(1500)
        return host
    }

    private fun playing() =
        GlobalContext.get().get<AppScaffoldAndroidViewModel>().getNavHostController().currentBackStackEntry?.arguments?.let { getRouteString(it, RoutePart.Guid) }

    private fun position() = GlobalContext.get().get<PlayerStateStore>().currentState.currentPositionSeconds

    /** The position that the API holds for the episode [guid]. */
    private fun saved(guid: String) = runBlocking {
        val episode = GlobalContext.get().get<FederationApi>().fetchContent(guid, false, false, "").first()
        ((episode as AssetFlowCollector.Success).value as Watchable).watchPosition.position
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

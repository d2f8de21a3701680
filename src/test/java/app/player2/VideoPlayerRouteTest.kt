package app.player2

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.Paging
import app.videoplayer2.PlayerStateStore
import app.nav.Destination
import app.nav.RoutePart
import app.network2.FederationApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class VideoPlayerRouteTest {

    /** The graph's episode player route opens on its episode: the controls that Select shows name it. */
    @Test
    fun theEpisodeRouteOpensOnItsEpisode() {
        val route = Destination.VideoPlayer.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights", RoutePart.Guid to "ep-hl-101", RoutePart.EventType to "Episode"))
        val host = AppHost(deepLink = route)
        host.settle(3000)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(host.texts().toString(), "The Keeper" in host.texts())
    }

    /** The end-of-asset screen, with the CMS's screen of the project, shows at the end of the asset and not before. */
    @Test
    fun theEndOfAssetScreenShowsAtTheEnd() {
        val host = AppHost(deepLink = episode("harbor-lights", "ep-hl-202"))
        host.settle(3000)
        assertFalse("Thanks for watching Harbor Lights" in host.texts())
        end(host)
        assertTrue(host.texts().toString(), "Thanks for watching Harbor Lights" in host.texts())
    }

    /** The player reaches the end of the asset: its lifecycle's End. */
    private fun end(host: AppHost) {
        GlobalContext.get().get<PlayerStateStore>().updateState { it.copy(lifecycle = Paging.End) }
        host.settle(2000)
    }

    private fun episode(theater: String, guid: String) =
        Destination.VideoPlayer.buildRoute(mapOf(RoutePart.TheaterId to theater, RoutePart.Guid to guid, RoutePart.EventType to "Episode", RoutePart.Autoplay to true))

    /** The controls that OK shows take the focus on their play button, where the remote can work them. */
    @Test
    fun theControlsTakeTheFocus() {
        val host = AppHost(deepLink = Destination.VideoPlayer.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights", RoutePart.Guid to "ep-hl-101", RoutePart.EventType to "Episode")))
        host.settle(3000)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf("Play or pause"), host.focused())
    }

    /** OK on the focused play button pauses (the position stops), and Right then seeks on by the seek step. */
    @Test
    fun okPausesAndRightSeeks() {
        val host = AppHost(deepLink = episode("harbor-lights", "ep-hl-101"))
        val store = GlobalContext.get().get<PlayerStateStore>()
        host.settle(3000)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val paused = store.currentState.currentPosition
        host.settle(1000)
        assertFalse(store.currentState.isPlaying)
        assertEquals(paused, store.currentState.currentPosition)
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(store.currentState.currentPosition >= paused + 10_000)
    }

    /** The seek bar's time ("00:03"), which OK shows with the controls, is drawn whole inside the frame. */
    @Test
    fun theSeekBarsTimeIsInsideTheFrame() {
        val host = AppHost(deepLink = episode("harbor-lights", "ep-hl-101"))
        host.settle(3000)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val scene = host.activity.scene!!
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val time = scene.semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("^\\d+:\\d\\d").containsMatchIn(it.text) } }
        assertTrue("${time.positionInRoot} ${time.size}", time.positionInRoot.y + time.size.height <= scene.constraints.maxHeight)
    }

    /** Within Fog Bank's intro (5 to 35 s) the controls offer to skip it: OK on "Skip intro" plays on from the intro's end. */
    @Test
    fun skipIntroPlaysOnFromTheIntrosEnd() {
        val host = fogBank()
        repeat(30) { if (position() < 6) host.settle(500) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT).forEach(host::press)
        assertEquals(host.texts().toString(), listOf("Skip intro"), host.focused())
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("${position()} ${host.texts()}", position() in 35..40)
    }

    /** OK on a scene of the sidebar that Menu opens plays the episode from the scene's start. */
    @Test
    fun okOnAScenePlaysItFromItsStart() {
        val host = fogBank()
        repeat(30) { if (position() < 2) host.settle(500) }
        listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_DOWN).forEach(host::press)
        assertTrue(host.focused().toString(), "Story" in host.focused())
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("${position()} ${host.texts()}", position() in 60..61)
        assertTrue(GlobalContext.get().get<PlayerStateStore>().currentState.isPlaying)
    }

    /**
     * Playing High Water's intro (5 to 35 s) with the controls hidden, Down in the scenes sidebar that Menu opens brings
     * the controls up, but neither their play button nor "Skip intro" takes the focus from the sidebar: OK plays the scene.
     */
    @Test
    fun whilePlayingTheScenesSidebarKeepsTheFocus() {
        val host = fogBank(rights = 2)
        repeat(40) { if (position() < 6) host.settle(500) }
        listOf(KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_DOWN).forEach(host::press)
        assertEquals(host.texts().toString(), listOf("Story"), host.focused().filter { it in listOf("Story", "Play or pause", "Skip intro") })
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue("${position()} ${host.texts()}", position() in 60..61)
        assertTrue(GlobalContext.get().get<PlayerStateStore>().currentState.isPlaying)
    }

    /** No emote toast shows until the viewer loves a scene (a hold of OK); then it names the scene and the count in one line. */
    @Test
    fun theEmoteToastShowsAfterAnEmoteInALine() {
        // Fog Bank from its start, in its opening scene: a test before may have left its watch position further on
        runBlocking { GlobalContext.get().get<FederationApi>().fetchAsset(0, "ep-hl-102").first() }
        val host = fogBank()
        repeat(30) { if (position() < 2) host.settle(500) }
        assertFalse(host.texts().toString(), host.texts().any { it.startsWith("You loved") })
        host.hold(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(20) { if ("once" !in host.texts()) host.settle(500) }
        val loved = host.bounds("You loved Opening")
        val once = host.bounds("once")
        assertTrue("$loved $once", once.left >= loved.right && once.center.y in loved.top..loved.bottom)
    }

    /** A love while paused (two holds of OK, whose toast takes the scrubber's place for a while) leaves OK to the play button: OK plays on. */
    @Test
    fun okPlaysOnAfterALoveWhilePaused() {
        val host = fogBank(rights = 0)
        val store = GlobalContext.get().get<PlayerStateStore>()
        repeat(30) { if (!store.currentState.isPlaying) host.settle(500) }
        listOf(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        assertFalse(store.currentState.isPlaying)
        repeat(2) { host.hold(KeyEvent.KEYCODE_DPAD_CENTER) }
        repeat(20) { if ("2 times" !in host.texts()) host.settle(500) }
        assertTrue(host.texts().toString(), "You loved Story" in host.texts())
        repeat(30) { if ("You loved Story" in host.texts()) host.settle(500) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if (!store.currentState.isPlaying) host.settle(500) }
        assertTrue(host.texts().toString(), store.currentState.isPlaying)
    }

    /** Fog Bank (or the episode [rights] tiles on from The Keeper) playing, opened from its tile in the theater as a viewer does (the love-a-scene education closed). */
    private fun fogBank(rights: Int = 1): AppHost {
        val host = AppHost(deepLink = Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "harbor-lights")))
        repeat(30) { if ("Love a scene" !in host.texts()) host.settle(1000) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if ("Love a scene" in host.texts()) host.settle(500) }
        host.settle(1500)
        // Each key once the one before has moved the focus to its tile: a key pressed while the theater is still busy is lost
        listOf("THE KEEPER", "FOG BANK", "HIGH WATER").take(rights + 1).forEachIndexed { index, tile ->
            host.press(if (index == 0) KeyEvent.KEYCODE_DPAD_DOWN else KeyEvent.KEYCODE_DPAD_RIGHT)
            repeat(10) { if (tile !in host.focused()) host.settle(500) }
        }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        return host
    }

    private fun position() = GlobalContext.get().get<PlayerStateStore>().currentState.currentPositionSeconds

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

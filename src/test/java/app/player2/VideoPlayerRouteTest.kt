package app.player2

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.Paging
import app.videoplayer2.PlayerStateStore
import app.nav.Destination
import app.nav.RoutePart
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

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

/*
 * Opens one project's livestream grid by deep link and checks which tile is highlighted by
 * comparing where two tiles' titles sit on screen. The host is settled until both titles have
 * rendered; each title's top is then found by walking every semantics tree of the activity's
 * scene. A lower title means a highlighted tile, so the first tile (focused on entry) must sit
 * lower, and after Right the second must.
 */
package livestreams

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.Destination
import app.nav.RoutePart
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

/** The grid of a project's livestreams. */
@RunWith(RobolectricTestRunner::class)
class LivestreamsByProjectRouteTest {

    /** The focused tile alone is highlighted (its title sits lower, under its raised frame), and the highlight moves with Right. */
    @Test
    fun onlyTheFocusedTileIsHighlighted() {
        val host = AppHost(deepLink = Destination.LivestreamsByProject.buildRoute(mapOf(RoutePart.TheaterId to "the-orchard")))
        val first = "The Orchard world premiere"
        val second = "The Orchard cast Q&A"
        repeat(10) { if (!host.texts().containsAll(listOf(first, second))) host.settle(1000) }
        // Gives the top edge, in root coordinates, of the first node in any unmerged semantics
        // tree whose Text property holds exactly this string; first throws if no node matches.
        fun top(text: String): Float {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
            return checkNotNull(host.activity.scene).semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
                .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot.top
        }
        // Focus may land after the titles render, so this settles in steps of 500 ms, up to ten
        // times, until the first title sits below the second.
        repeat(10) { if (top(first) <= top(second)) host.settle(500) }
        assertTrue("${top(first)} ${top(second)}", top(first) > top(second))
        // Right moves focus to the second tile, so the order of the two tops must flip.
        host.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue("${top(first)} ${top(second)}", top(second) > top(first))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

/*
 * Builds a small navigation graph on the app's Destination routes in a Robolectric activity and
 * drives it through HomeNavigator. The shown helper advances the main looper and the compose scene
 * frame by frame, then gathers every text in the semantics tree, so each assertion reads what the
 * current destination draws. The test covers the start destination, the switch to Discover once
 * auth has loaded, a Theater route with an argument that needs encoding, and how Back walks the
 * stack and finally finishes the activity.
 */
package app.home

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.nav.Destination
import app.nav.RoutePart
import app.nav.appStartDestination
import app.nav.getRouteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavControllerNavigatorTest {

    /**
     * Runs 20 rounds of idling the main looper and rendering the scene 50 ms further on, one
     * second in all, so transitions end before the text is collected.
     */
    private fun ComponentActivity.shown(): List<String> {
        var time = 0L
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); time += 50_000_000L; scene!!.render(time) }
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // Unmerged roots give each Text node separately, so texts from merged nodes are not joined
        // together.
        scene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return texts
    }

    /**
     * A key press is a down and an up, sent through the activity as a remote would send them.
     */
    private fun ComponentActivity.back() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The graph's routes carry their arguments; home replaces the sign-in screen; Back returns to home, then leaves. */
    @Test
    fun homeReplacesSignInAndBackPopsTheGraph() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = Destination.Root.route) {
                // The first assertion shows that appStartDestination is the route that draws the
                // sign-in text.
                navigation(startDestination = appStartDestination.route, route = Destination.Root.route) {
                    composable(Destination.Home.route) { Text("sign in") }
                    composable(Destination.Discover.route) {
                        // arguments!! requires the destination to have arguments; FromAuthFlow is
                        // read back as a string.
                        Text("discover from sign-in: ${getRouteString(it.arguments!!, RoutePart.FromAuthFlow)}")
                    }
                    composable(Destination.Theater.route) {
                        Text("theater ${getRouteString(it.arguments!!, RoutePart.TheaterId)}")
                    }
                }
            }
        }
        assertEquals(listOf("sign in"), activity.shown())

        // Once auth has loaded, the navigator moves to Discover, marked as coming from sign-in.
        HomeNavigator.create(nav).setAuthLoaded(true)
        assertEquals(listOf("discover from sign-in: true"), activity.shown())
        // There is no entry behind Discover: the sign-in screen was removed from the back stack,
        // not kept under it.
        assertNull(nav.previousBackStackEntry?.destination?.route)

        // A theater id with a space and an ampersand checks that buildRoute encodes the argument
        // and that it is read back unchanged.
        HomeNavigator.create(nav).navigateTo(Destination.Theater.buildRoute(mapOf(RoutePart.TheaterId to "a b&c")))
        assertEquals(listOf("theater a b&c"), activity.shown())
        // Back from Theater returns to Discover without finishing the activity.
        activity.back()
        assertEquals(listOf("discover from sign-in: true"), activity.shown())
        assertFalse(activity.isFinishing)
        // Home is the last screen: Back leaves the app.
        activity.back()
        // The second Back finds nothing left to pop, so the activity finishes.
        assertTrue(activity.isFinishing)
    }
}

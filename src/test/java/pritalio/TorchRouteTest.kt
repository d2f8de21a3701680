package pritalio

import android.view.KeyEvent
import app.nav.Destination
import app.nav.RoutePart
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class TorchRouteTest {

    /** Once the torch's last question is answered (Yes, then the follow-up), the sidebar shows the vote's results from the API. */
    @Test
    fun theSidebarShowsTheResultsOnceTheLastQuestionIsAnswered() {
        val host = AppHost(deepLink = Destination.Torch.buildRoute(mapOf(RoutePart.Category to "torches"))).apply { settle(3000) }
        listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        host.settle()
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        repeat(10) { if ("Results" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Results", "Pass for theaters", "100%")))
    }

    /** Back on the kids question ("Are you watching with children?", asked once a Kids torch's vote is in) closes it. */
    @Test
    fun backClosesTheKidsQuestion() {
        val host = AppHost(deepLink = Destination.Torch.buildRoute(mapOf(RoutePart.Category to "kids-torches")))
        host.settleUntil(20) { "Watch now" in it }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        host.settleUntil(20) { "Should the guild bring this story to families?" in it }
        // No: the vote's last answer
        listOf(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        host.settleUntil(20) { "Are you watching with children?" in it }
        host.press(KeyEvent.KEYCODE_BACK)
        host.settleUntil(20) { "Are you watching with children?" !in it }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

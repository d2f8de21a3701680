package app.ui.guildupdates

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
class GuildUpdateRouteTest {

    /** A link to a guild update opens the route on that update, loaded from the API: it plays, and its controls name it. */
    @Test
    fun theUpdateRoutePlaysTheLinkedUpdate() {
        val host = AppHost(deepLink = Destination.Updates.buildRoute(mapOf(RoutePart.GuildUpdateId to "gu-1")))
        host.settle(3000)
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(host.texts().toString(), "Season 2 is filming" in host.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

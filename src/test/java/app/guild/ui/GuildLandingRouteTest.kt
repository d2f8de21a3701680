package app.guild.ui

import android.view.KeyEvent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.nav.Destination
import app.scaffold.AppScaffoldAndroidViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class GuildLandingRouteTest {
    private val koin get() = GlobalContext.get()
    private val route get() = koin.get<AppScaffoldAndroidViewModel>().getNavHostController().currentDestination?.route

    /** Signed in as a guild member, the universal nav's GUILD item opens the guild landing: the CMS's header and rails, with the API's updates. */
    @Test
    fun theGuildItemOpensTheLandingWithItsRails() {
        val host = AppHost()
        host.pressWhenShown("Get started", KeyEvent.KEYCODE_DPAD_CENTER)
        host.settleUntil("/activate", 80)
        // The device code is approved at the sign-in server as the member, as on a phone
        val code = host.texts().first { it.matches(Regex("[A-Z0-9]{4}-[A-Z0-9]{4}")) }
        (URL(System.getProperty("app.authDomain") + "activate").openConnection() as HttpURLConnection).run {
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"user_code":"$code","username":"viewer@example.com","password":"harbor-lights"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        host.pressWhenShown("Who's watching?", KeyEvent.KEYCODE_DPAD_CENTER)
        host.pressWhenShown("Our terms have changed", KeyEvent.KEYCODE_DPAD_CENTER)
        host.pressWhenShown("Watch trailer", KeyEvent.KEYCODE_DPAD_LEFT)
        // The nav opens on DISCOVER; GUILD is two items below it
        host.pressWhenShown("GUILD", KeyEvent.KEYCODE_DPAD_DOWN)
        listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        host.settleUntil("Guild updates", 80)
        assertEquals(Destination.GuildLanding.route, route)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("The Guild", "Vote on new stories", "Torches", "Guild updates", "Harbor Lights")))
        // The rows' first tiles start right of the side navigation, where their titles do
        assertTrue(host.bounds("Torches").toString(), host.bounds("Torches").left >= host.bounds("Vote on new stories").left)
    }

    private fun AppHost.pressWhenShown(text: String, keyCode: Int) {
        val before = focusedBounds()
        settleUntil(text, 80)
        // The key goes to the screen once it has put the focus on one of its items: while it fades in, the screen
        // before it keeps the focus where it was, and a key pressed then goes to that one
        repeat(20) { if (focusedBounds().let { now -> now.isEmpty() || now.any { r -> before.any(r::overlaps) } }) settle(500) }
        press(keyCode)
    }

    /** Where the focused items are drawn. */
    private fun AppHost.focusedBounds(): List<Rect> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return checkNotNull(activity.scene).semanticsOwners.flatMap { walk(it.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Focused) == true }.map { it.boundsInRoot }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

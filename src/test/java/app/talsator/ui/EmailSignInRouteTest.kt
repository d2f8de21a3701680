package app.talsator.ui

import android.view.KeyEvent
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class EmailSignInRouteTest {

    /** The sign-up form is filled with the remote: each field takes what is typed while it has the focus, Down moves on. */
    @Test
    fun downLeavesAFieldOfTheSignUpForm() {
        val host = AppHost()
        repeat(10) { if ("Get started" !in host.texts()) host.settle(1000) }
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if ("Sign up with remote" !in host.texts()) host.settle(1000) }
        listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER).forEach(host::press)
        repeat(10) { if ("Create an account" !in host.texts()) host.settle(1000) }
        host.type("new@example.com")
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.press(KeyEvent.KEYCODE_DPAD_DOWN)
        host.type("Ada")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("new@example.com", "Ada")))
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

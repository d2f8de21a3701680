package account

import android.view.KeyEvent
import app.auth2.ApiClient
import app.auth4.AuthStateManager
import app.nav.Destination
import app.scaffold.AppScaffoldAndroidViewModel
import auth.AuthState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class AccountRoutesTest {
    private val koin get() = GlobalContext.get()
    private val auth get() = koin.get<AuthStateManager>()
    private val route get() = koin.get<AppScaffoldAndroidViewModel>().getNavHostController().currentDestination?.route

    private fun signIn(email: String = "viewer@example.com", password: String = "harbor-lights") =
        runBlocking { koin.get<ApiClient>().queryWithVariables(email, password).first() }

    private fun AppHost.pressing(vararg keys: Int) = apply { keys.forEach(::press); settle() }

    /** The account screen's sign-out clears the stored sign-in and ends on the sign-in. */
    @Test
    fun signOutEndsOnTheSignIn() {
        signIn("guest@example.com", "the-orchard")
        auth.update { it.copy(elveRioId = "vp-3", elveRioActive = true) }
        val host = AppHost(deepLink = Destination.Account.route).apply { settle(3000) }
        host.pressing(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(AuthState.EMPTY to Destination.Home.route, auth.currentAuthState to route)
        assertTrue(host.texts().toString(), "Get started" in host.texts())
    }

    /** Delete account removes the user from the sign-in server and signs out; Done ends on the sign-in. */
    @Test
    fun deletingTheAccountSignsOutAndDoneEndsOnTheSignIn() {
        signIn()
        auth.update { it.copy(elveRioId = "vp-1", elveRioActive = true) }
        val host = AppHost(deepLink = Destination.DeleteAccount.route).apply { settle(3000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Delete your account?", "Your account, profiles and watch history will be deleted. This cannot be undone.")))
        host.pressing(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(AuthState.EMPTY, auth.currentAuthState)
        host.pressing(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(Destination.Home.route, route)
        assertTrue(host.texts().toString(), "Get started" in host.texts())
        // The account is gone: its password signs in no more
        assertNull(signIn())
    }

    /** Switch profiles lets the profile go and shows the picker; a pick there returns home with that profile. */
    @Test
    fun switchProfilesShowsThePickerAndAPickReturnsHome() {
        signIn()
        auth.update { it.copy(elveRioId = "vp-1", elveRioActive = true) }
        val host = AppHost(deepLink = Destination.Account.route).apply { settle(3000) }
        host.pressing(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        // The picker takes the keys once the account screen has faded out with its focus
        repeat(20) { if ("Who's watching?" !in host.texts() || "Switch profiles" in host.texts()) host.settle(500) }
        assertEquals(Destination.Home.route, route)
        assertTrue(host.texts().toString(), "Who's watching?" in host.texts())
        host.pressing(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(20) { if (route != Destination.Discover.route) host.settle(500) }
        assertEquals("vp-2" to Destination.Discover.route, auth.currentAuthState.elveRioId to route)
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

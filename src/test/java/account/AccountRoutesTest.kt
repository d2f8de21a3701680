package account

import app.nav.Destination
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class AccountRoutesTest {
    /** The graph's Delete-account route shows its screen, whose view model the app's started modules build. */
    @Test
    fun theDeleteAccountRouteOpensItsScreen() {
        val host = AppHost(deepLink = Destination.DeleteAccount.route)
        host.settle(3000)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Delete your account?", "Your account, profiles and watch history will be deleted. This cannot be undone.")))
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

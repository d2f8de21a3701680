package paywall

import android.view.KeyEvent
import app.nav.Destination
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppHost
import testing.startServers

@RunWith(RobolectricTestRunner::class)
class PaywallRouteTest {

    /** The paywall shows the store's plans with their prices; OK on the focused card buys its plan. */
    @Test
    fun okOnAPlanCardBuysItsPlan() {
        val host = AppHost(deepLink = Destination.Paywall.buildRoute())
        repeat(10) { if ("Join yearly" !in host.texts()) host.settle(1000) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Stay free", "$0", "$10", "/month", "$100", "/year", "Join yearly")))

        // Only a test's own call lets the store's purchase grant the guild's entitlement.
        Purchases.sharedInstance.purchaseEntitlements += "guild-access"
        host.press(KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(10) { if ("Join yearly" in host.texts()) host.settle(1000) }
        assertFalse(host.texts().toString(), "Join yearly" in host.texts())
    }

    companion object {
        /** The app reads from the stand-in servers: they start before it does. */
        @JvmStatic
        @BeforeClass
        fun servers() = startServers()
    }
}

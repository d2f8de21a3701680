/*
 * Builds PaywallAndroidViewModel over a BillingRepository whose Contentful source yields one fixed
 * IapScreen and whose PurchaseManager works against the Purchases shared instance, then runs a
 * checkout for the monthly plan. Analytics events go into a list. The steps must run in order: set
 * the store's offerings, start the paywall, wait for pricings, select the default plan, start
 * checkout, drain the main looper, then check that no purchase, no signup and only one event
 * resulted.
 */
package paywall

import testing.SignedOutSession
import testing.UnconfinedSchedulers
import testing.answering
import analytics.guild2.AnalyticsEvent
import analytics.guild2.GuildPlanSelectedEvent
import analytics.ResultListener
import android.app.Activity
import android.os.Looper
import app.asset.AssetConfigUseCase
import app.billing.PurchaseManager
import app.billing.PurchaseResult
import app.billing2.BillingRepository
import app.datacache.ContentfulApi
import app.di4.GuildAccessPoller
import app.experiments.IapConfig
import app.graphql4.AssetFlowCollector
import app.model.IAPScreenMetadata
import app.model.IapOffering
import app.model.IapScreen
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.StoreProduct
import config.ApplicationType
import config.DefaultAppConfig
import di.Experiment
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaywallAndroidViewModelTest {
    /**
     * The offering's id "monthly" is also the screen's default pricing id, which the test looks up
     * below.
     */
    private val offering = IapOffering("monthly", "Monthly", null, null, "Join", emptyList())
    private val screen = IapScreen(
        IAPScreenMetadata(null, null, null, "Join the guild", null, null, null, null, null, null),
        null, offering, null, "monthly", emptyList(),
    )

    private val events = mutableListOf<AnalyticsEvent>()

    private val repo = BillingRepository(
            answering<ContentfulApi> { flowOf(AssetFlowCollector.Success(screen)) },
            PurchaseManager(
                RuntimeEnvironment.getApplication(),
                DefaultAppConfig(applicationType = ApplicationType.TvPlatform.Google),
                SignedOutSession,
                UnconfinedSchedulers,
                answering<Experiment> { it == "isEnabled" },
            ),
            object : IapConfig { override val contentfulId = "iap" },
        )
    /**
     * error(it) throws IllegalStateException, so the test fails if the flow ever reaches the
     * access poller or the asset config use case.
     */
    private val viewModel = PaywallAndroidViewModel(
        useCase = repo,
        accountUseCase = SignedOutSession,
        guildAccessPoller = answering<GuildAccessPoller> { error(it) },
        guildAnalytics = object : ResultListener {
            override fun onResult(guildEvent: AnalyticsEvent) { events += guildEvent }
        },
        applicationType = ApplicationType.TvPlatform.Google,
        assetConfigUseCase = answering<AssetConfigUseCase> { error(it) },
    )

    /**
     * Checks the condition every 10 ms, draining the main looper each time, for up to 10 s of wall
     * time, then asserts it, so a timeout fails the test.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun aCheckoutAgainstTheStoreEndsUnpaid() {
        val monthly = Package("monthly", PackageType.MONTHLY, StoreProduct("m", Price(4_990_000, "USD")))
        // The offerings are set before startPaywall, since the pricings shown are built from them.
        Purchases.sharedInstance.offerings = Offerings(Offering(listOf(monthly)))
        viewModel.startPaywall(null, null, PAYWALL_MEDIUM)
        awaitUntil { viewModel.uiState.value?.pricings?.isNotEmpty() == true }
        // single throws unless exactly one pricing carries the default id.
        val plan = viewModel.uiState.value!!.pricings.single { it.id == screen.defaultPricingId }
        viewModel.selectPricing(plan)

        // On the main thread the store's answer arrives before the checkout call returns
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        viewModel.startCheckout(activity, plan.revenueCatId, null)
        shadowOf(Looper.getMainLooper()).idle()

        // No order completed and no guild access came of it
        assertEquals(PurchaseResult.Unknown, viewModel.purchaseState)
        // Tracking the Unknown result must add nothing: across the whole flow the list holds
        // exactly one event, a plan selection.
        viewModel.trackPurchaseStatus(viewModel.purchaseState!!)
        assertTrue(events.single() is GuildPlanSelectedEvent)
        assertNull(viewModel.signupResult.value)
    }
}

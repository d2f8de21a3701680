/*
 * Checks BillingRepository's pricing and purchase flows. It uses a PurchaseManager set up with a
 * Google TV config, a signed-out session and an experiment stub. The test sets
 * Purchases.sharedInstance.offerings directly to control what the store lists. The ContentfulApi
 * stub throws on any call, so these paths must never reach it.
 */
package app.billing2

import testing.SignedOutSession
import testing.UnconfinedSchedulers
import testing.answering
import android.app.Activity
import app.billing.PurchaseManager
import app.billing.PurchaseResult
import app.datacache.ContentfulApi
import app.experiments.IapConfig
import app.model.BillingPeriod
import app.model.PricingData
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingRepositoryTest {
    private val repository = BillingRepository(
        answering<ContentfulApi> { error(it) },
        PurchaseManager(
            RuntimeEnvironment.getApplication(),
            DefaultAppConfig(applicationType = ApplicationType.TvPlatform.Google),
            SignedOutSession,
            UnconfinedSchedulers,
            answering<Experiment> { it == "isEnabled" },
        ),
        object : IapConfig { override val contentfulId = "iap" },
    )

    @Test
    fun thePaywallStaysLockedWhileTheStoreAnswersUnpaid() = runBlocking {
        // A bare Activity is enough to start a purchase.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // A store without a current offering lists no plan
        Purchases.sharedInstance.offerings = Offerings(null)
        assertEquals(emptyList<PricingData>(), repository.getPricingFlow().first())
        // Buying a plan the store does not list is expected to give Unknown.
        assertEquals(PurchaseResult.Unknown, repository.purchase(activity, "monthly", null).first())

        // The store lists a plan, but the purchase ends with its error: no entitlement is granted
        val monthly = Package("monthly", PackageType.MONTHLY, StoreProduct("m", Price(4_990_000, "USD")))
        Purchases.sharedInstance.offerings = Offerings(Offering(listOf(monthly)))
        // PackageType.MONTHLY is expected to map to BillingPeriod.Monthly.
        val plan = PricingData("monthly", 4.99, "USD", BillingPeriod.Monthly)
        assertEquals(listOf(plan), repository.getPricingFlow().first())
        assertEquals(
            listOf(PurchaseResult.Pending(plan), PurchaseResult.Unknown),
            repository.purchase(activity, "monthly", "orchard").take(2).toList(),
        )
    }
}

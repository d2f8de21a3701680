/*
 * Implements PaymentGateway by passing calls to the billing service handle and the content API,
 * and wraps each returned flow with catchWithDefault, giving a fallback of an empty pricing list,
 * PurchaseResult.Unknown or null.
 */
package app.billing2

import android.app.Activity
import app.billing.ServiceHandle as IapManager
import app.billing.PurchaseResult
import app.datacache.ContentfulApi
import app.experiments.IapConfig
import app.flow.catchWithDefault
import app.model.PricingData
import kotlinx.coroutines.flow.Flow

class BillingRepository(
    private val contentfulApi: ContentfulApi,
    private val iapManager: IapManager,
    private val experimentIAP: IapConfig,
) : PaymentGateway {
    override suspend fun getPricingFlow() = iapManager.getOfferings().catchWithDefault(listOf<PricingData>())

    override suspend fun purchase(
        activity: Activity,
        productId: String,
        offerToken: String?
    ): Flow<PurchaseResult> = iapManager.purchase(activity, productId, offerToken).catchWithDefault(PurchaseResult.Unknown)

    /**
     * The entry is looked up by the experiment config's variantKey together with the optional
     * entryId.
     */
    override suspend fun getIapScreen(entryId: String?) =
        contentfulApi.fetchEntry(experimentIAP.variantKey(), entryId).catchWithDefault(null)
}

/*
 * Holds the paywall's screen data, pricing options and latest purchase result, defaulting to
 * Unknown.
 */
package paywall

import app.billing.PurchaseResult
import app.model.IapScreen
import app.model.PricingData

data class PaywallUiState(
    val screenData: IapScreen?,
    val pricingData: List<PricingData>,
    val purchaseStatus: PurchaseResult = PurchaseResult.Unknown
)

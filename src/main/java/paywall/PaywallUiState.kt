package paywall

import iapmanager.PurchaseStatus
import model.IAPScreen
import app.model.PricingData

/**
 * purchaseStatus stays Unknown until a purchase result arrives.
 */
data class PaywallUiState(
    val screenData: IAPScreen?,
    val pricingData: List<PricingData>,
    val purchaseStatus: PurchaseStatus = PurchaseStatus.Unknown
)

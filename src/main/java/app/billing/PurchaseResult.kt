/*
 * Closed set of purchase outcomes, so a when over it can be exhaustive.
 */
package app.billing

import app.model.PricingData

sealed interface PurchaseResult {
    /**
     * orderId may be null even for a successful purchase.
     */
    data class Success(
        val pricingData: PricingData,
        val orderId: String?,
        val hasGuildEntitlement: Boolean,
    ) : PurchaseResult

    data class Pending(
        val pricingData: PricingData,
    ) : PurchaseResult

    data object Cancelled : PurchaseResult

    data object Unknown : PurchaseResult
}

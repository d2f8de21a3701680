/*
 * Holds one purchasable price with its currency code and billing term.
 */
package app.model

data class PricingData(
    val revenueCatId: String,
    val price: Double,
    val currencyCode: String,
    val term: BillingPeriod,
)

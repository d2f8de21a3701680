package app.model

/**
 * The billing term of a price. Its value names the term in purchase attributes and analytics.
 */
enum class BillingPeriod(val value: String) {
    Monthly("monthly"),
    Annual("annual");

    fun toPriceTerm(): String = value
}

/*
 * Describes the order-completed event, which adds an optional email and order id to the checkout
 * fields; properties builds a GuildOrderCompleted object and encodes it with kotlinx Properties
 * for AnalyticsEvent.report.
 */
package analytics.guild2

import analytics.UtmParams
import analytics.guild.GuildOrderCompleted
import app.model.BillingPeriod
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class GuildOrderCompletedEvent(
    val currency: String,
    val email: String?,
    val orderId: String?,
    val planType: BillingPeriod,
    val revenue: Double,
    val utmParams: UtmParams
): AnalyticsEvent() {
    override val eventName: String = "Guild Order Completed"
    /**
     * Rebuilt on every read; planType is mapped through toPriceTerm, each UTM field is copied from
     * utmParams, and revenue fills both revenue and value.
     */
    override val properties: Map<String, Any?> get() = run {
        val props = GuildOrderCompleted(
            currency = currency,
            email = email,
            orderId = orderId,
            planType = planType.toPriceTerm(),
            revenue = revenue,
            utmCampaign = utmParams.utmCampaign,
            utmContent = utmParams.utmContent,
            utmMedium = utmParams.utmMedium,
            utmSource = utmParams.utmSource,
            utmTerm = utmParams.utmTerm,
            value = revenue
        )
        Properties.encodeToMap(props)
    }
}

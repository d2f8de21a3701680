/*
 * Describes the checkout-started event; its properties copy the constructor values into a
 * GuildCheckoutStarted object and encode that with kotlinx Properties into the map
 * AnalyticsEvent.report sends.
 */
package analytics.guild2

import analytics.UtmParams
import analytics.guild.GuildCheckoutStarted
import app.model.BillingPeriod
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class GuildCheckoutStartedEvent(
    val currency: String,
    val planType: BillingPeriod,
    val revenue: Double,
    val utmParams: UtmParams
): AnalyticsEvent() {
    override val eventName: String = "Guild Checkout Started"
    /**
     * A getter, so the map is rebuilt on each read; revenue is written to both revenue and value,
     * and planType goes through toPriceTerm.
     */
    override val properties: Map<String, Any?> get() = run {
        val props = GuildCheckoutStarted(
            currency = currency,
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

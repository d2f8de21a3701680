/*
 * Describes the plan-selected event, carrying the same fields as checkout-started; properties
 * fills a GuildPlanSelected object and encodes it with kotlinx Properties into the map
 * AnalyticsEvent.report sends.
 */
package analytics.guild2

import analytics.UtmParams
import analytics.guild.GuildPlanSelected
import app.model.BillingPeriod
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class GuildPlanSelectedEvent(
    val currency: String,
    val planType: BillingPeriod,
    val revenue: Double,
    val utmParams: UtmParams
): AnalyticsEvent() {
    override val eventName: String = "Guild Plan Selected"
    /**
     * Rebuilt on each read; the billing period goes through toPriceTerm and revenue is duplicated
     * into value.
     */
    override val properties: Map<String, Any?> get() = run {
        val props = GuildPlanSelected(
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

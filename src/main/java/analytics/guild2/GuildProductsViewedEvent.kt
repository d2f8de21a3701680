/*
 * Describes the products-viewed event, which carries only the five UTM fields, copied into a
 * GuildProductsViewed object and encoded with kotlinx Properties into the map
 * AnalyticsEvent.report sends.
 */
package analytics.guild2

import analytics.UtmParams
import analytics.guild.GuildProductsViewed
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class GuildProductsViewedEvent(
    val utmParams: UtmParams
): AnalyticsEvent() {
    override val eventName: String = "Guild Products Viewed"
    /**
     * A getter, so the map is rebuilt on each read.
     */
    override val properties: Map<String, Any?> get() = run {
        val props = GuildProductsViewed(
            utmCampaign = utmParams.utmCampaign,
            utmContent = utmParams.utmContent,
            utmMedium = utmParams.utmMedium,
            utmSource = utmParams.utmSource,
            utmTerm = utmParams.utmTerm
        )
        Properties.encodeToMap(props)
    }
}

/*
 * Models a guild checkout-start analytics event as a kotlinx.serialization payload, with
 * @SerialName mapping snake_case keys such as plan_type and utm_source onto camelCase properties.
 */
package analytics.guild

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only utmContent accepts null, and since no property has a default, decoding fails when any other
 * field is missing or null.
 */
@Serializable
data class GuildCheckoutStarted(
    val currency: String,
    @SerialName("plan_type")
    val planType: String,
    val revenue: Double,
    @SerialName("utm_campaign")
    val utmCampaign: String,
    @SerialName("utm_content")
    val utmContent: String?,
    @SerialName("utm_medium")
    val utmMedium: String,
    @SerialName("utm_source")
    val utmSource: String,
    @SerialName("utm_term")
    val utmTerm: String,
    val value: Double,
)

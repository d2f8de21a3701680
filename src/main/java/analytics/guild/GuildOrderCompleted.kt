/*
 * Models a completed guild order analytics event for kotlinx.serialization, carrying the same
 * plan, revenue, value and UTM fields as checkout start plus an optional email and order ID.
 */
package analytics.guild

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only email, orderId and utmContent accept null; with no default values, every key must still
 * appear in the decoded input under default Json settings.
 */
@Serializable
data class GuildOrderCompleted(
    val currency: String,
    val email: String?,
    @SerialName("order_id")
    val orderId: String?,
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

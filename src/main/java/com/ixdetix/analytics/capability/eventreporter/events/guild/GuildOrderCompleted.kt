/*
 * Holds a completed guild order's plan, price and UTM fields as a kotlinx.serialization payload,
 * with @SerialName giving order and UTM properties snake_case keys.
 */
package com.ixdetix.analytics.capability.eventreporter.events.guild

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * email falls back to a fixed placeholder, and default Json settings leave such defaulted values
 * out of the encoded output.
 */
@Serializable
data class GuildOrderCompleted(
    val currency: String,
    val email: String = "[REDACTED]",
    val isGuildMember: Boolean,
    @SerialName("order_id") val orderId: String?,
    @SerialName("plan_type") val planType: String,
    val revenue: Double,
    @SerialName("utm_campaign") val utmCampaign: String,
    @SerialName("utm_content") val utmContent: String?,
    @SerialName("utm_medium") val utmMedium: String,
    @SerialName("utm_source") val utmSource: String,
    @SerialName("utm_term") val utmTerm: String,
    val value: Double,
)

/*
 * Carries the plan, price and UTM fields of GuildOrderCompleted, without email or order id.
 */
package com.ixdetix.analytics.capability.eventreporter.events.guild

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * utmContent is the only nullable property, and no property has a default, so decoding fails when
 * any key is missing.
 */
@Serializable
data class GuildPlanSelected(
    val currency: String,
    val isGuildMember: Boolean,
    @SerialName("plan_type") val planType: String,
    val revenue: Double,
    @SerialName("utm_campaign") val utmCampaign: String,
    @SerialName("utm_content") val utmContent: String?,
    @SerialName("utm_medium") val utmMedium: String,
    @SerialName("utm_source") val utmSource: String,
    @SerialName("utm_term") val utmTerm: String,
    val value: Double,
)

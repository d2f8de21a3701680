/*
 * Defines a kotlinx-serializable record of a membership flag and five UTM fields, most of them
 * serialized under snake_case keys.
 */
package com.ixdetix.analytics.capability.eventreporter.events.guild

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only utmContent may be null, and isGuildMember has no SerialName, so it serializes under its
 * Kotlin property name.
 */
@Serializable
data class GuildProductsViewed(
    val isGuildMember: Boolean,
    @SerialName("utm_campaign") val utmCampaign: String,
    @SerialName("utm_content") val utmContent: String?,
    @SerialName("utm_medium") val utmMedium: String,
    @SerialName("utm_source") val utmSource: String,
    @SerialName("utm_term") val utmTerm: String,
)

/*
 * Holds four UTM campaign strings as one serializable payload with snake_case keys.
 */
package com.ixdetix.analytics.capability.eventreporter.events.theatrical

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field is nullable or has a default, so every key must be present when decoding.
 */
@Serializable
data class TheatricalDefaultData(
    @SerialName("utm_campaign")
    val utmCampaign: String,
    @SerialName("utm_medium")
    val utmMedium: String,
    @SerialName("utm_source")
    val utmSource: String,
    @SerialName("utm_term")
    val utmTerm: String,
)

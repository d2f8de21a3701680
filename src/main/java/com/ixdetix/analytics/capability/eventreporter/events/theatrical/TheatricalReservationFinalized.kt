/*
 * Pairs a ticket count with the four UTM strings that TheatricalDefaultData holds, placed inline
 * rather than nested.
 */
package com.ixdetix.analytics.capability.eventreporter.events.theatrical

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TheatricalReservationFinalized(
    val ticketCount: Int,
    @SerialName("utm_campaign")
    val utmCampaign: String,
    @SerialName("utm_medium")
    val utmMedium: String,
    @SerialName("utm_source")
    val utmSource: String,
    @SerialName("utm_term")
    val utmTerm: String,
)

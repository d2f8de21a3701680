/*
 * Serializable showtime record; apart from reservable and utcStartTime, every field is nullable
 * but has no default, so constructor calls must pass null explicitly.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

@Serializable
data class Showtime(
    val reservable: Boolean,
    val utcStartTime: String,
    val localStartTimeFriendly: String?,
    val ticketUrl: String?,
    val subtitleLanguage: String?,
    val language: String?,
    val availableInventory: Int?,
    val ticketingId: String?
)

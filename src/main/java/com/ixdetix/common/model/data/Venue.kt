/*
 * Serializable venue with contact, distance, free-text and structured addresses, and showtimes; no
 * property has a default, so decoding with default settings expects every key.
 */
package com.ixdetix.common.model.data

import com.ixdetix.common.model.data.theatrical.Showtime
import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    val id: String,
    val name: String,
    val distance: Double,
    val phone: String?,
    val ticketingProviderSlug: String,
    val addressText: String,
    val address: VenueAddress,
    val showtimes: List<Showtime>,
)

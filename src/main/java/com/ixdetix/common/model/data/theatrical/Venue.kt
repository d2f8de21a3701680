/*
 * Holds one venue's details and its showtimes as a serializable value, with a default for every
 * property.
 */
package com.ixdetix.common.model.data.theatrical

import com.ixdetix.common.model.data.VenueAddress
import kotlinx.serialization.Serializable

/**
 * Since every property has a default, decoding fills in any missing key instead of failing, and
 * the no-argument constructor gives an empty venue.
 */
@Serializable
public data class Venue(
    val id: String = "",
    val name: String = "",
    val distance: Double = 0.0,
    val phone: String? = "",
    val ticketingProviderSlug: String = "",
    val addressText: String = "",
    val address: VenueAddress? = VenueAddress(),
    val showtimes: List<Showtime> = emptyList(),
    val logoURL: String? = null,
)

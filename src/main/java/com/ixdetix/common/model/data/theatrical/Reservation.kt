/*
 * Describes a theatrical seat reservation, tying a showtime, venue, chosen seats and ticket order
 * together as one serializable value.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent JSON keys decode to empty values, but an explicit null
 * still decodes as null and callers must handle both.
 */
@Serializable
data class Reservation(
    val id: String? = "",
    val showtimeId: String? = "",
    val venueId: String? = "",
    val seatIds: List<String>? = listOf(),
    val leaseExpiration: String? = "",
    val isChangeReservation: Boolean? = false,
    val isGuildSubscriber: Boolean? = false,
    val friendReservationId: String? = "",
    val showtimeSeatingInfo: ShowtimeSeatingInfo? = ShowtimeSeatingInfo(),
    val email: String? = "",
    val localStartTimeFriendly: String? = "",
    val localStartDateFriendly: String? = "",
    val status: String? = "",
    val venue: Venue? = Venue(),
    val ticketOrder: TicketOrder? = TicketOrder()
)

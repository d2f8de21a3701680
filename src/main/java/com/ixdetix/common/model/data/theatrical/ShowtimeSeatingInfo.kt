/*
 * Describes a showtime's seat grid, whether seats can be reserved, and its seats, for kotlinx
 * serialization.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to these defaults, but an explicit null still yields null, so readers must
 * handle both.
 */
@Serializable
data class ShowtimeSeatingInfo(
    val rowCount: Int? = 0,
    val seatsReservable: Boolean? = false,
    val columnCount: Int? = 0,
    val seats: List<Seat>? = emptyList()
)

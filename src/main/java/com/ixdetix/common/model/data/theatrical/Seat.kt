/*
 * Serializable seat record whose availability flag is private, so callers learn whether a seat can
 * be booked only through isBookable, which combines that flag with the seat type.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

@Serializable
data class Seat(
    val seatId: String = "",
    private val isAvailable: Boolean = false,
    val seatName: String = "",
    val seatType: SeatTypeEnum = SeatTypeEnum.UNKNOWN,
    val xCoord: Double = 0.0,
    val yCoord : Double = 0.0,
    val currencyAmount: Double = 0.0,
) {
    fun isBookable() =
        when(seatType) {
            SeatTypeEnum.STANDARD,
            SeatTypeEnum.COMPANION,
            SeatTypeEnum.WHEELCHAIR -> {
                isAvailable
            }
            else -> {
                // Any other type, including UNKNOWN, is never bookable even when marked available.
                false
            }
        }


}

/*
 * Holds one theatrical ticket's seat, rate, price and discount data for serialization.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

/**
 * Defaults cover absent keys when decoding; explicit nulls stay null.
 */
@Serializable
data class Ticket(
    val description: String? = "",
    val seatId: String? = "",
    val seatName: String? = "",
    val currencyAmount: Double? = 0.0,
    val discounts: List<Discount>? = listOf(),
    val rateDescription: String? = "",
    val ratePrice: Double? = 0.0
)

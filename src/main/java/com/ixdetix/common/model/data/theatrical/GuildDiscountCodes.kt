/*
 * Groups Discount records with a count; both fields default to zero or empty.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

@Serializable
data class GuildDiscountCodes(
    val count: Int? = 0,
    val discounts: List<Discount>? = emptyList(),
)

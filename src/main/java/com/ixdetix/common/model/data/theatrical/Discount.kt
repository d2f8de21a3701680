/*
 * Holds one discount as a kotlinx-serializable record whose nullable fields default to an empty
 * string or zero when missing.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

@Serializable
data class Discount(
    val id: String? = "",
    val code: String? = "",
    val name: String? = "",
    val description: String? = "",
    val currencyAmount: Double? = 0.0,
    val theatricalSlug: String? = "",
)

/*
 * Serializable structured address whose nullable parts default to empty strings when keys are
 * omitted.
 */
package com.ixdetix.common.model.data

import kotlinx.serialization.Serializable

@Serializable
data class VenueAddress(
    val line: String? = "",
    val city: String? = "",
    val countryCode: String? = "",
    val zipCode: String? = ""
)

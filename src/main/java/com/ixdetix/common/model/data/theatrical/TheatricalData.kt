/*
 * Carries venue search results together with the searched location and an optional error message.
 */
package com.ixdetix.common.model.data.theatrical

import kotlinx.serialization.Serializable

@Serializable
data class TheatricalData(
    val error: String? = "",
    val venues: List<Venue> = emptyList(),
    val searchLocation: String = ""
)

/*
 * Carries the identifiers for one event payload, which kotlinx.serialization encodes.
 */
package com.ixdetix.analytics.capability.eventreporter.events.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ElveRioCreationStarted(
    @SerialName("anonymous_id")
    val anonymousID: String,
    @SerialName("user_id")
    val userID: String,
    @SerialName("viewer_profile_id")
    val elveRioID: String,
    @SerialName("viewer_profile_type")
    val elveRioType: ElveRioType,
)

package com.ixdetix.analytics.capability.eventreporter.events.profile

import elverio.events.ElveRioType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the same four keys as ElveRioContentRatingSet, minus rating_group_id; no field here
 * may be null.
 */
@Serializable
data class ElveRioCreationCompleted(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("user_id") val userID: String,
    @SerialName("viewer_profile_id") val elveRioID: String,
    @SerialName("viewer_profile_type") val elveRioType: ElveRioType,
)

/*
 * Defines the serializable payload recorded when a viewer profile gets a content rating group.
 */
package com.ixdetix.analytics.capability.eventreporter.events.profile

import elverio.events.ElveRioType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys differ from the Kotlin names, so elveRioID is sent as viewer_profile_id. No
 * property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class ElveRioContentRatingSet(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("user_id") val userID: String,
    @SerialName("viewer_profile_id") val elveRioID: String,
    @SerialName("viewer_profile_type") val elveRioType: ElveRioType,
    @SerialName("rating_group_id") val rating_group_id: String,
)

package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Signals a user initiated login. Sign-in flow.
 */
@Serializable
data class UserSignInStarted(
    @SerialName("anonymous_id") val anonymousID: String,
    val project: String,
)

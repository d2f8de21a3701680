package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Signals that a sign-in flow that was [UserSignInStarted] has been cancelled.
 */
@Serializable
data class UserSignInCancelled(
    @SerialName("anonymous_id") val anonymousID: String,
    val project: String,
)

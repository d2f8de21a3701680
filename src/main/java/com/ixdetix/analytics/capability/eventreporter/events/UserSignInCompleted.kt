package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Signals that a sign-in flow that was [UserSignInStarted] has been completed.
 */
@Serializable
data class UserSignInCompleted(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("login_type") val loginType: LoginType,
    val project: String,
)

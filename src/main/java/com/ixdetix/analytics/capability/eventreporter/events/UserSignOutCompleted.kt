package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

/**
 * Signals that a sign-out flow has been completed.
 */
@Serializable
data class UserSignOutCompleted(val project: String)

package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

/**
 * Signals that a sign-out flow has been cancelled.
 */
@Serializable
data class UserSignOutCancelled(val project: String)

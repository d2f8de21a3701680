/*
 * Serializable event payload holding only the project name for a sign-out start.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
data class UserSignOutStarted(
    val project: String,
)

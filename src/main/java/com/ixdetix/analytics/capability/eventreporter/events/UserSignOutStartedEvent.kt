/*
 * Serializable sign-out-started analytics event holding only the project, reported under a fixed
 * event name.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
data class UserSignOutStartedEvent(
    val project: String,
) : UserAccountEvent() {

    override val eventName: String
        get() = "User Sign Out Started"
}

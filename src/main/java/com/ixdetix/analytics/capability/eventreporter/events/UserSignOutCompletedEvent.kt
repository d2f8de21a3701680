/*
 * Serializable sign-out-completed analytics event holding only the project, reported under a fixed
 * event name.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
data class UserSignOutCompletedEvent(
    val project: String,
) : UserAccountEvent() {

    override val eventName: String
        get() = "User Sign Out Completed"

}

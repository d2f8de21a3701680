/*
 * Serializable sign-out-cancelled analytics event holding only the project, reported under a fixed
 * event name.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
data class UserSignOutCancelledEvent(
    val project: String,
) : UserAccountEvent() {

    override val eventName: String
        get() = "User Sign Out Cancelled"

}

package analytics.signout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Fired when the sign-out process starts. */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.UserSignOutStarted")
data class UserSignOutStarted(val project: String)

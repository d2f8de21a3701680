package analytics.signout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Fired when the sign-out process completes. */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.UserSignOutCompleted")
data class UserSignOutCompleted(val project: String)

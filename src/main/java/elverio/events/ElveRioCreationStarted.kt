/*
 * Describes the analytics event sent when viewer profile creation starts, serialized under a fixed
 * type name with snake_case field keys.
 */
package elverio.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.profile.ElveRioCreationStarted")


data class ElveRioCreationStarted(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("user_id")val userID: String,
    @SerialName("viewer_profile_id") val elveRioID: String,
    @SerialName("viewer_profile_type") val elveRioType: ElveRioType
)

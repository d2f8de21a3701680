/*
 * Describes an analytics event for the completed creation of a viewer profile, serialized under
 * the annotated snake_case keys with a fixed tracking name. Equality, hashing and toString cover
 * only the four constructor values, so events built from equal values behave as the same key in
 * maps and sets.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.ElveRioType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ElveRioCreationCompletedEvent(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("user_id") val userID: String,
    @SerialName("viewer_profile_id") val elveRioID: String,
    @SerialName("viewer_profile_type") val elveRioType: ElveRioType
) : ProfileEvent() {

    @SerialName("analyticsModelTrackingName")
    override val trackingName: String = "Viewer Profile Creation Completed"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElveRioCreationCompletedEvent) return false

        if (anonymousID != other.anonymousID) return false
        if (userID != other.userID) return false
        if (elveRioID != other.elveRioID) return false
        if (elveRioType != other.elveRioType) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the usual 31 multiplier, and Int overflow
        // simply wraps. It must use the same fields as equals so that equal events hash alike.
        var result = anonymousID.hashCode()
        result = 31 * result + userID.hashCode()
        result = 31 * result + elveRioID.hashCode()
        result = 31 * result + elveRioType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElveRioCreationCompletedEvent(anonymousID=$anonymousID, userID=$userID, elveRioID=$elveRioID, elveRioType=$elveRioType)"
    }
}

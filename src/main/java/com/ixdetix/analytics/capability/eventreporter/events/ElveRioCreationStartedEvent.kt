/*
 * Describes an analytics event for the start of viewer profile creation. It has the same four
 * serialized fields and hand-written equality as the completed event, but its own tracking name.
 * Because equals checks for this exact class, a started event never equals a completed event even
 * when all their values match.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.ElveRioType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ElveRioCreationStartedEvent(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("user_id") val userID: String,
    @SerialName("viewer_profile_id") val elveRioID: String,
    @SerialName("viewer_profile_type") val elveRioType: ElveRioType
) : ProfileEvent() {

    /**
     * Holds a constant tracking label that equals does not compare, so it never affects equality.
     */
    @SerialName("analyticsModelTrackingName")
    override val trackingName: String = "Viewer Profile Creation Started"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElveRioCreationStartedEvent) return false

        if (anonymousID != other.anonymousID) return false
        if (userID != other.userID) return false
        if (elveRioID != other.elveRioID) return false
        if (elveRioType != other.elveRioType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = anonymousID.hashCode()
        result = 31 * result + userID.hashCode()
        result = 31 * result + elveRioID.hashCode()
        result = 31 * result + elveRioType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElveRioCreationStartedEvent(anonymousID=$anonymousID, userID=$userID, elveRioID=$elveRioID, elveRioType=$elveRioType)"
    }
}

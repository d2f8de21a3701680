/*
 * Describes an analytics event for a rating group being set on a viewer profile.
 * kotlinx.serialization writes it under the snake_case keys in the annotations. Equality, hashing
 * and the string form are written by hand over the five constructor values, so two events built
 * from the same values compare equal.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.ElveRioType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ElveRioContentRatingSetEvent(
    @SerialName("anonymous_id") val anonymousID: String,
    @SerialName("user_id") val userID: String,
    @SerialName("viewer_profile_id") val elveRioID: String,
    @SerialName("viewer_profile_type") val elveRioType: ElveRioType,
    @SerialName("rating_group_id") val rating_group_id: String
) : ProfileEvent() {

    /**
     * The initializer gives this property a default value, so kotlinx.serialization writes it only
     * when the format encodes defaults. It is left out of equals and hashCode because every
     * instance holds the same text.
     */
    @SerialName("analyticsModelTrackingName")
    override val trackingName: String = "Viewer Profile Content Rating Set"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElveRioContentRatingSetEvent) return false

        if (anonymousID != other.anonymousID) return false
        if (userID != other.userID) return false
        if (elveRioID != other.elveRioID) return false
        if (elveRioType != other.elveRioType) return false
        if (rating_group_id != other.rating_group_id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = anonymousID.hashCode()
        result = 31 * result + userID.hashCode()
        result = 31 * result + elveRioID.hashCode()
        result = 31 * result + elveRioType.hashCode()
        result = 31 * result + rating_group_id.hashCode()
        return result
    }

    override fun toString(): String {
        return "ElveRioContentRatingSetEvent(anonymousID=$anonymousID, userID=$userID, elveRioID=$elveRioID, " +
            "elveRioType=$elveRioType, rating_group_id=$rating_group_id)"
    }
}

package app.analytics

import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import com.ixdetix.analytics.capability.eventreporter.events.profile.ElveRioContentRatingSet
import elverio.events.ElveRioType

data class ElveRioContentRatingSetEvent(
    val anonymousID: String,
    val userID: String,
    val elveRioID: String,
    val elveRioType: ElveRioType,
    val rating_group_id: String,
) : AnalyticsEvent() {

    override val eventName: String = "Viewer Profile Content Rating Set"
    /**
     * Rebuilt on every read; the map keys come from how JsonMapper encodes
     * ElveRioContentRatingSetData, not from these constructor parameter names.
     */
    override val properties: Map<String, Any?>
        get() = Properties.encodeToMap(
            ElveRioContentRatingSet(
                anonymousID,
                userID,
                elveRioID,
                elveRioType,
                rating_group_id
            )
        )
}

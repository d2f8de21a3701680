package app.analytics

import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import com.ixdetix.analytics.capability.eventreporter.events.profile.ElveRioCreationCompleted
import elverio.events.ElveRioType

data class ElveRioCreationCompletedEvent(
    val anonymousID: String,
    val userID: String,
    val elveRioID: String,
    val elveRioType: ElveRioType,
) : AnalyticsEvent() {
    override val eventName: String = "Viewer Profile Creation Completed"
    /**
     * Rebuilt on every read; the keys come from how JsonMapper encodes
     * ElveRioCreationCompletedData, not from these field names.
     */
    override val properties: Map<String, Any?>
        get() = Properties.encodeToMap(
            ElveRioCreationCompleted(
                anonymousID,
                userID,
                elveRioID,
                elveRioType
            )
        )
}

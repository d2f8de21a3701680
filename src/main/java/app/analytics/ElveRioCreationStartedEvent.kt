package app.analytics

import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap
import elverio.events.ElveRioCreationStarted
import elverio.events.ElveRioType

data class ElveRioCreationStartedEvent(
    val anonymousID: String,
    val userID: String,
    val elveRioID: String,
    val elveRioType: ElveRioType,
) : AnalyticsEvent() {
    override val eventName: String = "Viewer Profile Creation Started"
    /**
     * Rebuilt on every read; the keys come from how JsonMapper encodes
     * ElveRioCreationStarted, not from these field names.
     */
    override val properties: Map<String, Any?>
        get() = Properties.encodeToMap(
            ElveRioCreationStarted(
                anonymousID,
                userID,
                elveRioID,
                elveRioType
            )
        )
}

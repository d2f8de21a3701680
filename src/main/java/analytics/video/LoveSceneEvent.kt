/*
 * Wraps six required fields as an analytics event whose map form comes from serializing them as a
 * LoveSceneData through kotlinx Properties.
 */
package analytics.video

import app.analytics.video.LoveSceneData
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Not a data class, so two events with equal fields are still unequal, since equality is by
 * identity.
 */
class LoveSceneEvent(
    val assetId: String,
    val momentId: String,
    val position: Int,
    val program: String,
    val project: String,
    val sessionId: String
) : AnalyticsEvent() {
    override fun eventName(): String = "Love Scene"
    override fun toMap(): Map<String, Any?> = Properties.encodeToMap(
        LoveSceneData(assetId, momentId, position, program, project, sessionId)
    )
}

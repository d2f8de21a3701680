/*
 * Builds the started counterpart of the ad-completed event, with the same fifteen fields and the
 * same conversions, serialized through VideoAdStarted with kotlinx Properties.
 */
package analytics.video

import app.analytics.video.VideoAdStarted
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Unlike VideoAdCompletedEvent, sessionId is optional here too, so an instance with no arguments
 * at all is valid.
 */
data class VideoAdStartedEvent(
    val assetId: String? = null,
    val audioLocale: String? = null,
    val captionLocale: String? = null,
    val content: String? = null,
    val loadType: LoadType? = null,
    val podId: String? = null,
    val podLength: Int? = null,
    val podPosition: Int? = null,
    val position: Int? = null,
    val publisher: String? = null,
    val quartile: Int? = null,
    val sessionId: String? = null,
    val title: String? = null,
    val totalLength: Int? = null,
    val type: AdType? = null
) : AnalyticsEvent() {
    override fun eventName(): String = "Video Ad Started"
    /**
     * Positional arguments must match the VideoAdStarted constructor order; loadType and type are
     * converted only when non-null.
     */
    override fun toMap(): Map<String, Any?> = Properties.encodeToMap(
        VideoAdStarted(
            assetId,
            audioLocale,
            captionLocale,
            content,
            loadType?.toVideoAdLoadType(),
            podId,
            podLength,
            podPosition,
            position,
            publisher,
            quartile,
            sessionId,
            title,
            totalLength,
            type?.value
        )
    )
}

/*
 * Reports an ad finishing playback as an analytics event; toMap passes the fields, in constructor
 * order, into a VideoAdCompleted and flattens it with kotlinx Properties.
 */
package analytics.video

import app.analytics.video.VideoAdCompleted
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Only sessionId is required; every other field defaults to null, so callers normally build it
 * with named arguments.
 */
data class VideoAdCompletedEvent(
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
    val sessionId: String,
    val title: String? = null,
    val totalLength: Int? = null,
    val type: AdType? = null
) : AnalyticsEvent() {
    override fun eventName(): String = "Video Ad Completed"
    /**
     * loadType goes through toVideoAdLoadType() and type through its value; a null in either stays
     * null because of the safe call.
     */
    override fun toMap(): Map<String, Any?> = Properties.encodeToMap(
        VideoAdCompleted(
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

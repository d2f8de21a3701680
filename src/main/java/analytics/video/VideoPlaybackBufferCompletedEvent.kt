/*
 * Records the end of one playback buffer: the inherited report() calls toMap(), which repacks the
 * fields into a VideoPlaybackBufferCompleted object and flattens it with kotlinx Properties for
 * reporting.
 */
package analytics.video

import app.analytics.video.VideoPlaybackBufferCompleted
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Fired at the end of each buffer during playback.
 */
data class VideoPlaybackBufferCompletedEvent(
    val adAssetID: String?,
    val adAssetIDs: List<String>?,
    val adEnabled: Boolean?,
    val adPodId: String?,
    val adPodIds: String?,
    val adType: AdType?,
    val bitrate: Int?,
    val contentAssetId: String?,
    val contentAssetsIds: List<String>?,
    val contentPodId: String?,
    val contentPodIds: List<String>?,
    val droppedFrames: Int?,
    val framerate: Double?,
    val fullScreen: Boolean?,
    val livestream: Boolean,
    val position: Int,
    val quality: String?,
    val sessionId: String?,
    val sound: Int?,
    val startupTime: Int?,
    val totalLength: Int?,
    val videoPlayer: String?
) : AnalyticsEvent() {

    /**
     * Sent verbatim as the event name; it differs from the started event only in its last word.
     */
    override fun eventName(): String = "Video Playback Buffer Completed"

    override fun toMap(): Map<String, Any?> {
        // Arguments are positional in declaration order; adType is passed as its value, or as null
        // when adType is null.
        val pojo = VideoPlaybackBufferCompleted(
            adAssetID, adAssetIDs, adEnabled, adPodId, adPodIds,
            adType?.value, bitrate, contentAssetId, contentAssetsIds,
            contentPodId, contentPodIds, droppedFrames, framerate,
            fullScreen, livestream, position, quality, sessionId, sound,
            startupTime, totalLength, videoPlayer,
        )
        // Properties turns the repacked object into the flat key-value map that report() hands to
        // the tracker.
        return Properties.encodeToMap(pojo)
    }
}

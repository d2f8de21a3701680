/*
 * Records the start of one playback buffer with the same twenty-two fields as the completed event;
 * toMap() repacks them into a VideoPlaybackBufferStarted from another package, and Properties
 * flattens it for report().
 */
package analytics.video

import com.ixdetix.analytics.capability.eventreporter.events.video.VideoPlaybackBufferStarted
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Fired at the start of each buffer during playback.
 */
data class VideoPlaybackBufferStartedEvent(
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
     * Sent verbatim as the event name to EventReporter.track.
     */
    override fun eventName(): String = "Video Playback Buffer Started"

    override fun toMap(): Map<String, Any?> {
        // Positional arguments follow declaration order, so field order must match
        // VideoPlaybackBufferStarted's parameters; adType contributes its value, or null when
        // absent.
        val pojo = VideoPlaybackBufferStarted(
            adAssetID, adAssetIDs, adEnabled, adPodId, adPodIds,
            adType?.value, bitrate, contentAssetId, contentAssetsIds,
            contentPodId, contentPodIds, droppedFrames, framerate,
            fullScreen, livestream, position, quality, sessionId, sound,
            startupTime, totalLength, videoPlayer,
        )
        return Properties.encodeToMap(pojo)
    }
}

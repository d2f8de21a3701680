/*
 * Holds the fields of a video-playback-interrupted analytics event and turns them into a flat
 * property map. Only livestream, method and position are required. toMap copies every field into
 * the serializable VideoPlaybackInterrupted type and encodes that with kotlinx Properties.
 */
package analytics.video

import app.analytics.video.VideoPlaybackInterrupted
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class VideoPlaybackInterruptedEvent(
    val adAssetID: String? = null,
    val adAssetIDs: List<String>? = null,
    val adEnabled: Boolean? = null,
    val adPodId: String? = null,
    val adPodIds: String? = null,
    val adType: AdType? = null,
    val bitrate: Int? = null,
    val contentAssetId: String? = null,
    val contentAssetsIds: List<String>? = null,
    val contentPodId: String? = null,
    val contentPodIds: List<String>? = null,
    val droppedFrames: Int? = null,
    val framerate: Double? = null,
    val fullScreen: Boolean? = null,
    val livestream: Boolean,
    val method: String,
    val position: Int,
    val quality: String? = null,
    val sessionId: String? = null,
    val sound: Int? = null,
    val startupTime: Int? = null,
    val totalLength: Int? = null,
    val videoPlayer: String? = null
): AnalyticsEvent() {

    /**
     * The name is fixed, so every instance reports the same event whatever its field values.
     */
    override fun eventName(): String {
        return "Video Playback Interrupted"
    }

    override fun toMap(): Map<String, Any?> {
        // Arguments are passed by position, so their order must match the VideoPlaybackInterrupted
        // constructor. adType is reduced to its value and stays null when unset.
        val event = VideoPlaybackInterrupted(
            adAssetID, adAssetIDs, adEnabled, adPodId, adPodIds, adType?.value, bitrate,
            contentAssetId, contentAssetsIds, contentPodId, contentPodIds, droppedFrames,
            framerate, fullScreen, livestream, method, position, quality, sessionId,
            sound, startupTime, totalLength, videoPlayer
        )
        Properties.serializersModule
        // Map keys come from the serial names of VideoPlaybackInterrupted, not from this class's
        // property names.
        return Properties.encodeToMap(VideoPlaybackInterrupted.serializer(), event)
    }
}

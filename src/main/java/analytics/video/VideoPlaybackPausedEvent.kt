/*
 * Holds the fields of a video-playback-paused analytics event, including the pause-screen ad
 * fields, and turns them into a flat property map. Only livestream and position are required.
 * toMap copies each field into the serializable VideoPlaybackPaused type, then encodes that with
 * kotlinx Properties.
 */
package analytics.video

import app.analytics.video.VideoPlaybackPaused
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

data class VideoPlaybackPausedEvent(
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
    val pauseScreenAdCloudinaryImage: String? = null,
    val pauseScreenAdId: String? = null,
    val position: Int,
    val quality: String? = null,
    val sessionId: String? = null,
    val sound: Int? = null,
    val startupTime: Int? = null,
    val totalLength: Int? = null,
    val videoPlayer: String? = null
): AnalyticsEvent() {

    /**
     * The name is fixed, so every instance reports the same event.
     */
    override fun eventName(): String {
        return "Video Playback Paused"
    }

    override fun toMap(): Map<String, Any?> {
        // Arguments are positional, so the two pause-screen ad strings must stay in the same order
        // as in the VideoPlaybackPaused constructor. Swapping them would still compile but
        // mislabel both values.
        val event = VideoPlaybackPaused(
            adAssetID, adAssetIDs, adEnabled, adPodId, adPodIds, adType?.value, bitrate,
            contentAssetId, contentAssetsIds, contentPodId, contentPodIds, droppedFrames,
            framerate, fullScreen, livestream, pauseScreenAdCloudinaryImage, pauseScreenAdId,
            position, quality, sessionId, sound, startupTime, totalLength, videoPlayer
        )
        Properties.serializersModule
        // The encoder uses the serializer of VideoPlaybackPaused, so that type decides the keys in
        // the returned map.
        return Properties.encodeToMap(VideoPlaybackPaused.serializer(), event)
    }
}

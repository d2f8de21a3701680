/*
 * Describes an analytics event for interrupted video playback, which kotlinx.serialization encodes
 * with snake_case keys taken from each property's SerialName. Only livestream, method and position
 * must be given; every other property defaults to null.
 */
package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName is the type name used when this event is serialized polymorphically,
 * so renaming the Kotlin class or its properties leaves the encoded form unchanged. Editing any
 * SerialName string changes what consumers receive. Whether properties left at their null default
 * are written out depends on the Json instance's encodeDefaults setting.
 */
@Serializable
@SerialName(value = "com.ixdetix.analytics.capability.eventreporter.events.video.VideoPlaybackInterrupted")
data class VideoPlaybackInterrupted(
    @SerialName("ad_asset_id")
    val adAssetID: String? = null,
    @SerialName("ad_asset_ids")
    val adAssetIDs: List<String>? = null,
    @SerialName("ad_enabled")
    val adEnabled: Boolean? = null,
    @SerialName("ad_pod_id")
    val adPodId: String? = null,
    @SerialName("ad_pod_ids")
    val adPodIds: String? = null,
    @SerialName("ad_type")
    val adType: VideoAdType? = null,
    @SerialName("bitrate")
    val bitrate: Int? = null,
    @SerialName("content_asset_id")
    val contentAssetId: String? = null,
    @SerialName("content_asset_ids")
    val contentAssetsIds: List<String>? = null,
    @SerialName("content_pod_id")
    val contentPodId: String? = null,
    @SerialName("content_pod_ids")
    val contentPodIds: List<String>? = null,
    /** Number of frames dropped by the video player */
    @SerialName("dropped_frames")
    val droppedFrames: Int? = null,
    @SerialName("framerate")
    val framerate: Double? = null,
    @SerialName("full_screen")
    val fullScreen: Boolean? = null,
    @SerialName("livestream")
    val livestream: Boolean,
    @SerialName("method")
    val method: String,
    @SerialName("position")
    val position: Int,
    @SerialName("quality")
    val quality: String? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("sound")
    val sound: Int? = null,
    @SerialName("startup_time")
    val startupTime: Int? = null,
    @SerialName("total_length")
    val totalLength: Int? = null,
    @SerialName("video_player")
    val videoPlayer: String? = null,
)

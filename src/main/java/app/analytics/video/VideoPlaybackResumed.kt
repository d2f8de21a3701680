package app.analytics.video

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only livestream and position have no default, so decoding fails when either key is missing, and
 * every instance must set both. All other fields default to null and are left out of the output
 * when the Json encoder keeps its default encodeDefaults = false. The SerialName values set the
 * wire keys, so a property can be renamed safely but changing a key string changes the payload.
 */
@Serializable
data class VideoPlaybackResumed (
    @SerialName("ad_asset_id")
    val adAssetID: String? = null,

    @SerialName("ad_asset_ids")
    val adAssetIDs: List<String>? = null,

    @SerialName("ad_enabled")
    val adEnabled: Boolean? = null,

    /**
     * ad pod identifier
     */
    @SerialName("ad_pod_id")
    val adPodId: String? = null,

    /**
     * ad pod identifiers
     */
    @SerialName("ad_pod_ids")
    val adPodIds: String? = null,

    @SerialName("ad_type")
    val adType: VideoAdType? = null,

    /**
     * the video playback bit rate.
     */
    @SerialName("bitrate")
    val bitrate: Int? = null,

    @SerialName("content_asset_id")
    val contentAssetId: String? = null,

    @SerialName("content_asset_ids")
    val contentAssetsIds: List<String>? = null,

    /**
     * the content video pod identifier.
     */
    @SerialName("content_pod_id")
    val contentPodId: String? = null,

    /**
     * a collection of content pod identifiers.
     */
    @SerialName("content_pod_ids")
    val contentPodIds: List<String>? = null,

    /**
     * dropped video frames
     */
    @SerialName("dropped_frames")
    val droppedFrames: Int? = null,

    @SerialName("framerate")
    val framerate: Double? = null,

    /**
     * full screen
     */
    @SerialName("full_screen")
    val fullScreen: Boolean? = null,

    /**
     * live stream (broadcast) vs on-demand content
     */
    @SerialName("livestream")
    val livestream: Boolean,

    /**
     * playback position
     */
    @SerialName("position")
    val position: Int,

    /**
     * video quality
     */
    @SerialName("quality")
    val quality: String? = null,

    /**
     * playback session identifier
     */
    @SerialName("session_id")
    val sessionId: String? = null,

    @SerialName("sound")
    val sound: Int? = null,

    /**
     * video startup latency
     */
    @SerialName("startup_time")
    val startupTime: Int? = null,

    /**
     * the total length of the video being played
     */
    @SerialName("total_length")
    val totalLength: Int? = null,

    /**
     * video player name
     */
    @SerialName("video_player")
    val videoPlayer: String? = null
)

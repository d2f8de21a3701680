/*
 * Describes a video quality change event as a kotlinx.serialization data class whose properties
 * map to snake_case keys. Five fields (bitrate, framerate, livestream, position, quality) have no
 * default and must be given; every other field is nullable and defaults to null.
 */
package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName is the type discriminator value used when this class is serialized
 * polymorphically. Decoding fails with a missing-field error if a required key is absent, while
 * absent optional keys become null; with Json's default settings, fields still at their null
 * default are left out when encoding.
 */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoQualityUpdated")
data class VideoQualityUpdated(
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
    val bitrate: Int,
    @SerialName("content_asset_id")
    val contentAssetId: String? = null,
    @SerialName("content_asset_ids")
    val contentAssetsIds: List<String>? = null,
    @SerialName("content_pod_id")
    val contentPodId: String? = null,
    @SerialName("content_pod_ids")
    val contentPodIds: List<String>? = null,
    @SerialName("dropped_frames")
    val droppedFrames: Int? = null,
    @SerialName("framerate")
    val framerate: Double,
    @SerialName("full_screen")
    val fullScreen: Boolean? = null,
    @SerialName("livestream")
    val livestream: Boolean,
    @SerialName("position")
    val position: Int,
    @SerialName("quality")
    val quality: String,
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("sound")
    val sound: Int? = null,
    @SerialName("startup_time")
    val startupTime: Int? = null,
    @SerialName("total_length")
    val totalLength: Int? = null,
    @SerialName("video_player")
    val videoPlayer: String? = null
)

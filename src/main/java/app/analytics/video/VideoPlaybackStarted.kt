/*
 * Models a video-playback-started analytics event as a kotlinx.serialization data class whose
 * properties are encoded under snake_case keys. Only livestream and position must be supplied;
 * every other field defaults to null, so callers set just what the player knows at start. With
 * default Json settings, those unset defaults are left out of the encoded output.
 */
package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the Kotlin class name as the type identifier in polymorphic
 * encoding, so moving or renaming the class keeps the wire format. Decoding throws when livestream
 * or position is missing, since neither has a default.
 */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoPlaybackStarted")
public data class VideoPlaybackStarted(
    @SerialName("ad_asset_id")
    public val adAssetID: String? = null,
    @SerialName("ad_asset_ids")
    public val adAssetIDs: List<String>? = null,
    /**
     * Whether an ad break is being watched
     */
    @SerialName("ad_enabled")
    public val adEnabled: Boolean? = null,
    @SerialName("ad_pod_id")
    public val adPodId: String? = null,
    @SerialName("ad_pod_ids")
    public val adPodIds: String? = null,
    /**
     * Type of Ad Break
     */
    @SerialName("ad_type")
    public val adType: VideoAdType? = null,
    /**
     * Current bitrate
     */
    @SerialName("bitrate")
    public val bitrate: Int? = null,
    @SerialName("content_asset_id")
    public val contentAssetId: String? = null,
    @SerialName("content_asset_ids")
    public val contentAssetsIds: List<String>? = null,
    @SerialName("content_pod_id")
    public val contentPodId: String? = null,
    @SerialName("content_pod_ids")
    public val contentPodIds: List<String>? = null,
    @SerialName("dropped_frames")
    public val droppedFrames: Int? = null,
    /**
     * The framerate
     */
    @SerialName("framerate")
    public val framerate: Double? = null,
    /**
     * Content is being watched in full screen
     */
    @SerialName("full_screen")
    public val fullScreen: Boolean? = null,
    /**
     * Video is Livestream
     */
    @SerialName("livestream")
    public val livestream: Boolean,
    /**
     * Playback position
     */
    @SerialName("position")
    public val position: Int,
    @SerialName("quality")
    public val quality: String? = null,
    @SerialName("session_id")
    public val sessionId: String? = null,
    /**
     * Volume level
     */
    @SerialName("sound")
    public val sound: Int? = null,
    /**
     * The startup time
     */
    @SerialName("startup_time")
    public val startupTime: Int? = null,
    /**
     * The total length of the video
     */
    @SerialName("total_length")
    public val totalLength: Int? = null,
    @SerialName("video_player")
    public val videoPlayer: String? = null,
) {
    // The serialization plugin attaches serializer() to this companion, and extension functions
    // can also be declared on it.
    public companion object
}

package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload of the buffer-completed video event. Only livestream and position have no default, so
 * decoding JSON that lacks either key throws, while every other key may be absent and reads as
 * null. With the default Json settings, which leave encodeDefaults off, properties still at their
 * null default are left out when encoding. The SerialName values fix the wire keys, so Kotlin
 * properties can be renamed freely. For a live stream, total_length 3600 with position 3540 puts
 * the player 60 behind the live edge.
 */
@Serializable
data class VideoPlaybackBufferCompleted (
    /** Asset ID for a single ad. */
    @SerialName("ad_asset_id") val adAssetID: String? = null,
    /** A list of asset IDs for multiple ads. */
    @SerialName("ad_asset_ids") val adAssetIDs: List<String>? = null,
    /** Is an ad playing */
    @SerialName("ad_enabled") val adEnabled: Boolean? = null,
    /** ID of a single ad */
    @SerialName("ad_pod_id") val adPodId: String? = null,
    /** IDs of multiple ads */
    @SerialName("ad_pod_ids") val adPodIds: String? = null,
    /** Type of ad */
    @SerialName("ad_type") val adType: VideoAdType? = null,
    /** Bit rate of the media in kbps. */
    @SerialName("bitrate") val bitrate: Int? = null,
    /** A unique identifier for the content being viewed before or after ad playback. */
    @SerialName("content_asset_id") val contentAssetId: String? = null,
    /** A list of unique identifiers for the content being viewed before or after ad playback */
    @SerialName("content_asset_ids") val contentAssetsIds: List<String>? = null,
    /** The unique ID of the pod the content of the associated media object belongs to.
     * Not required for on-demand assets.
     */
    @SerialName("content_pod_id") val contentPodId: String? = null,
    /** The list of unique IDs of the pods that the content belongs to.
     * Not required for on-demand assets.
     */
    @SerialName("content_pod_ids") val contentPodIds: List<String>? = null,
    /** Number of dropped frames. */
    @SerialName("dropped_frames") val droppedFrames: Int? = null,
    /** Number of frames per second that is currently being rendered. */
    @SerialName("framerate") val framerate: Double? = null,
    /** Indicates the player is taking up the whole screen */
    @SerialName("full_screen") val fullScreen: Boolean? = null,
    /** Indicates if this asset is a live video or not. */
    @SerialName("livestream") val livestream: Boolean,
    /** The time in the stream where the player is, the time difference between
     * position and total_length is the offset from a live stream.
     */
    @SerialName("position") val position:  Int,
    /** The name of the current resolution displayed by the player. E.g. high, medium, low, adaptive, 240p, 480p, 720p, 960p, 1080p, 1440p and so on. */
    @SerialName("quality") val quality: String? = null,
    /** Player session id - a GUID */
    @SerialName("session_id") val sessionId: String? = null,
    /** Loudness of the current playback in decibels (dB). */
    @SerialName("sound") val sound: Int? = null,
    /** Time from the end of the loading of the player until the player is ready to play, in milliseconds. */
    @SerialName("startup_time") val startupTime: Int? = null,
    /** The total duration of the asset. */
    @SerialName("total_length") val totalLength: Int? = null,
    /** The name of the player (including version number) that is being used. Example: "ExoPlayer v2" */
    @SerialName("video_player") val videoPlayer: String? = null
)

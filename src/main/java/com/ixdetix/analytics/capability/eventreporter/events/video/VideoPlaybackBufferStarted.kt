/*
 * Holds the fields of a video event reported when playback buffering starts, for JSON-style
 * encoding through kotlinx.serialization under snake_case keys. Every field except livestream and
 * position defaults to null, so a caller need supply only those two.
 */
package com.ixdetix.analytics.capability.eventreporter.events.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoPlaybackBufferStarted(
    @SerialName("ad_asset_id")
    public val adAssetID: String? = null,
    @SerialName("ad_asset_ids")
    public val adAssetIDs: List<String>? = null,
    @SerialName("ad_enabled")
    public val adEnabled: Boolean? = null,
    @SerialName("ad_pod_id")
    public val adPodId: String? = null,
    @SerialName("ad_pod_ids")
    public val adPodIds: String? = null,
    @SerialName("ad_type")
    public val adType: app.analytics.video.VideoAdType? = null,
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
    public val framerate: Double? = null,
    @SerialName("full_screen")
    public val fullScreen: Boolean? = null,
    public val livestream: Boolean,
    public val position: Int,
    public val quality: String? = null,
    @SerialName("session_id")
    public val sessionId: String? = null,
    public val sound: Int? = null,
    @SerialName("startup_time")
    public val startupTime: Int? = null,
    @SerialName("total_length")
    public val totalLength: Int? = null,
    @SerialName("video_player")
    public val videoPlayer: String? = null
)

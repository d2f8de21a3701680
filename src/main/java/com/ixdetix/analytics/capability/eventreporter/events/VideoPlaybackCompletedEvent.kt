/*
 * Describes a finished video playback as a serializable analytics payload. Fields whose property
 * names differ from their serialized names are mapped to snake_case keys with SerialName. It
 * extends VideoEvent and supplies a fixed event name through type.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only livestream and quality have no default, so decoding input that lacks either of them fails,
 * while every other field decodes to null when absent.
 */
@Serializable
data class VideoPlaybackCompletedEvent(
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
    val adType: AdType? = null,
    val bitrate: Int? = null,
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
    val framerate: Double? = null,
    @SerialName("full_screen")
    val fullScreen: Boolean? = null,
    val livestream: Boolean,
    val position: Int? = null,
    val quality: String,
    @SerialName("session_id")
    val sessionId: String? = null,
    val sound: Int? = null,
    @SerialName("startup_time")
    val startupTime: Int? = null,
    @SerialName("total_length")
    val totalLength: Int? = null,
    @SerialName("video_player")
    val videoPlayer: String? = null
) : VideoEvent() {
    /**
     * Each instance returns the same event name whatever its field values are. Because this is a
     * getter with no backing field, it is not one of the serialized properties.
     */
    override val type: String get() = "Video Playback Completed"
}

/*
 * Describes one video quality change as a serializable record that extends VideoEvent, with each
 * property written under the snake_case key given by its SerialName. Bitrate, framerate,
 * livestream, position and quality have no defaults and must always be given, while every ad,
 * content and session field is nullable and defaults to null.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, the input must contain the five fields that have no default, while any nullable
 * field left out falls back to null.
 */
@Serializable
data class VideoQualityUpdatedEvent(
    // Ad Properties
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

    // Video Properties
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
) : VideoEvent() {
    /**
     * This getter has no backing field, so kotlinx.serialization does not write it into the
     * encoded fields, and it returns the same label for every instance.
     */
    override val type: String
        get() = "Video Quality Updated"
}

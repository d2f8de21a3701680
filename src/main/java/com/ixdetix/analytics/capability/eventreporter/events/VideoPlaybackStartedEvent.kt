/*
 * Defines the analytics event reported when video playback starts, serialized with
 * kotlinx.serialization under snake_case keys. Every property except livestream and position is
 * optional and defaults to null. Because this is a plain class rather than a data class, it writes
 * its own equals, hashCode and toString, and each of them covers all 22 constructor properties in
 * declaration order.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer can decode input that omits any defaulted property, but input missing
 * "livestream" or "position" fails to decode. Whether null-valued fields are written on encoding
 * depends on the Json configuration in use.
 */
@Serializable
class VideoPlaybackStartedEvent(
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

    @SerialName("dropped_frames")
    val droppedFrames: Int? = null,

    @SerialName("framerate")
    val framerate: Double? = null,

    @SerialName("full_screen")
    val fullScreen: Boolean? = null,

    @SerialName("livestream")
    val livestream: Boolean,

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
    val videoPlayer: String? = null
) : VideoEvent() {
    // This getter-only override has no backing field, so this class's serializer does not encode
    // it. It returns the same constant on every call.
    override val type: String
        get() = "Video Playback Started"

    // Compares every property by value, so two separately built events with the same payload are
    // equal. List properties compare element by element in order. Any property added to the
    // constructor must also be added here and in hashCode, or equal events could hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only exact instances, and it also rejects null.
        if (other !is VideoPlaybackStartedEvent) return false

        if (adAssetID != other.adAssetID) return false
        if (adAssetIDs != other.adAssetIDs) return false
        if (adEnabled != other.adEnabled) return false
        if (adPodId != other.adPodId) return false
        if (adPodIds != other.adPodIds) return false
        if (adType != other.adType) return false
        if (bitrate != other.bitrate) return false
        if (contentAssetId != other.contentAssetId) return false
        if (contentAssetsIds != other.contentAssetsIds) return false
        if (contentPodId != other.contentPodId) return false
        if (contentPodIds != other.contentPodIds) return false
        if (droppedFrames != other.droppedFrames) return false
        if (framerate != other.framerate) return false
        if (fullScreen != other.fullScreen) return false
        if (livestream != other.livestream) return false
        if (position != other.position) return false
        if (quality != other.quality) return false
        if (sessionId != other.sessionId) return false
        if (sound != other.sound) return false
        if (startupTime != other.startupTime) return false
        if (totalLength != other.totalLength) return false
        if (videoPlayer != other.videoPlayer) return false

        return true
    }

    // Folds each property into the result with multiplier 31, and a null contributes 0. For
    // example, with only livestream = true and position = 5, the result stays 0 until livestream
    // adds 1231 (true's hash), then position gives 31 * 1231 + 5 = 38166. It is then multiplied by
    // 31 for each of the six later null fields, and Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = adAssetID?.hashCode() ?: 0
        result = 31 * result + (adAssetIDs?.hashCode() ?: 0)
        result = 31 * result + (adEnabled?.hashCode() ?: 0)
        result = 31 * result + (adPodId?.hashCode() ?: 0)
        result = 31 * result + (adPodIds?.hashCode() ?: 0)
        result = 31 * result + (adType?.hashCode() ?: 0)
        result = 31 * result + (bitrate?.hashCode() ?: 0)
        result = 31 * result + (contentAssetId?.hashCode() ?: 0)
        result = 31 * result + (contentAssetsIds?.hashCode() ?: 0)
        result = 31 * result + (contentPodId?.hashCode() ?: 0)
        result = 31 * result + (contentPodIds?.hashCode() ?: 0)
        result = 31 * result + (droppedFrames?.hashCode() ?: 0)
        result = 31 * result + (framerate?.hashCode() ?: 0)
        result = 31 * result + (fullScreen?.hashCode() ?: 0)
        result = 31 * result + livestream.hashCode()
        // position is a non-null Int, so its value is used directly as its hash.
        result = 31 * result + position
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (startupTime?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)

        return result
    }

    // Prints every property in declaration order. Nulls appear as "null" and lists use their own
    // bracketed toString.
    override fun toString(): String {
        return "VideoPlaybackStartedEvent(" +
                "adAssetID=$adAssetID," +
                " adAssetIDs=$adAssetIDs," +
                " adEnabled=$adEnabled," +
                " adPodId=$adPodId," +
                " adPodIds=$adPodIds," +
                " adType=$adType," +
                " bitrate=$bitrate," +
                " contentAssetId=$contentAssetId," +
                " contentAssetsIds=$contentAssetsIds," +
                " contentPodId=$contentPodId," +
                " contentPodIds=$contentPodIds," +
                " droppedFrames=$droppedFrames," +
                " framerate=$framerate," +
                " fullScreen=$fullScreen," +
                " livestream=$livestream," +
                " position=$position," +
                " quality=$quality," +
                " sessionId=$sessionId," +
                " sound=$sound," +
                " startupTime=$startupTime," +
                " totalLength=$totalLength," +
                " videoPlayer=$videoPlayer" +
                ")"
    }
}

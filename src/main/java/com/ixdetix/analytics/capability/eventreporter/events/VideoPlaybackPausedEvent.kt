package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This event is sent when a video playback is paused.
 *
 * @property livestream flag to determine if its livestream
 * @property position video position
 * @property adAssetID ad asset id
 * @property adAssetIDs ad asset ids
 * @property adEnabled flag to tell if ad enabled
 * @property adPodId ad pod Id
 * @property adPodIds ad pod Ids
 * @property adType ad type
 * @property bitrate video bitrate
 * @property contentAssetId content asset id
 * @property contentAssetsIds content asset ids
 * @property contentPodId content pod id
 * @property contentPodIds content pod ids
 * @property droppedFrames dropped video frames
 * @property framerate video frame rate
 * @property fullScreen flag to tell if the video is in fullscreen
 * @property pauseScreenAdCloudinaryImage pause screen ad Cloudinary image
 * @property pauseScreenAdId pause screen ad Id
 * @property quality video quality
 * @property sessionId session id
 * @property sound video sound
 * @property startupTime video startup time
 * @property totalLength video total length
 * @property videoPlayer video player
 */
@Serializable
class VideoPlaybackPausedEvent(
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
    @SerialName("pause_screen_ad_cloudinary_image")
    val pauseScreenAdCloudinaryImage: String? = null,
    @SerialName("pause_screen_ad_id")
    val pauseScreenAdId: String? = null,
    val position: Int,
    val quality: String? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
    val sound: Int? = null,
    @SerialName("startup_time")
    val startupTime: Int? = null,
    @SerialName("total_length")
    val totalLength: Int? = null,
    @SerialName("video_player")
    val videoPlayer: String? = null,
) : VideoEvent() {

    // Fixed event name; every instance reports the same string whatever its properties hold.
    override val type: String get() {
        return "Video Playback Paused"
    }

    // Compares every constructor property, in the same order as hashCode, so events built from
    // equal values are equal. A new property must be added here, in hashCode and in toString.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check admits only VideoPlaybackPausedEvent itself and never
        // a subclass.
        if (other !is VideoPlaybackPausedEvent) return false

        // Two nulls compare equal here, so events that both omit an optional field still match.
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
        if (pauseScreenAdCloudinaryImage != other.pauseScreenAdCloudinaryImage) return false
        if (pauseScreenAdId != other.pauseScreenAdId) return false
        if (position != other.position) return false
        if (quality != other.quality) return false
        if (sessionId != other.sessionId) return false
        if (sound != other.sound) return false
        if (startupTime != other.startupTime) return false
        if (totalLength != other.totalLength) return false
        if (videoPlayer != other.videoPlayer) return false

        return true
    }

    // Must fold in exactly the properties equals compares, or equal events could hash differently
    // and break lookups in hash-based collections.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next property's hash, and Int overflow simply
        // wraps. For example, properties hashing 1 then 2 give 31 * (31 * 0 + 1) + 2 = 33.
        var result = 0

        // A null optional property contributes 0, the same as a value whose hash is 0.
        result = 31 * result + (adAssetID?.hashCode() ?: 0)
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
        // livestream and position are non-nullable, so they take no null fallback.
        result = 31 * result + livestream.hashCode()
        result = 31 * result + (pauseScreenAdCloudinaryImage?.hashCode() ?: 0)
        result = 31 * result + (pauseScreenAdId?.hashCode() ?: 0)
        // An Int's hash is its own value, so position is added directly.
        result = 31 * result + position
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (startupTime?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)

        return result
    }

    // Lists every property by name and value; keep it in step with the constructor when properties
    // change.
    override fun toString(): String {
        return "VideoPlaybackPausedEvent(adAssetID=$adAssetID, adAssetIDs=$adAssetIDs, adEnabled=$adEnabled, adPodId=$adPodId, adPodIds=$adPodIds, adType=$adType, bitrate=$bitrate, contentAssetId=$contentAssetId, contentAssetsIds=$contentAssetsIds, contentPodId=$contentPodId, contentPodIds=$contentPodIds, droppedFrames=$droppedFrames, framerate=$framerate, fullScreen=$fullScreen, livestream=$livestream, pauseScreenAdCloudinaryImage=$pauseScreenAdCloudinaryImage, pauseScreenAdId=$pauseScreenAdId, position=$position, quality=$quality, sessionId=$sessionId, sound=$sound, startupTime=$startupTime, totalLength=$totalLength, videoPlayer=$videoPlayer)"
    }
}

/*
 * Describes one interrupted-playback video event as a kotlinx.serialization record whose
 * properties are written under the snake_case keys given by SerialName. The internal constructor
 * limits creation to this module. Only livestream, method and position must be supplied; every
 * other property defaults to null. toString, equals and hashCode cover all 23 properties in
 * declaration order, so two events with the same values compare equal and share a hash. The type
 * getter gives the fixed event label required by VideoEvent.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Video Playback Interrupted Event
 *
 * @property adAssetID Ad Asset ID.
 * @property adAssetIDs Ad Asset IDs.
 * @property adEnabled Ad Enabled has true or false values.
 * @property adPodId Ad Pod ID.
 * @property adPodIds Ad Pod IDs.
 * @property adType Ad Type.
 * @property bitrate Bitrate.
 * @property contentAssetId Content Asset ID.
 * @property contentAssetsIds Content Asset IDs.
 * @property contentPodId Content Pod ID.
 * @property contentPodIds Content Pod IDs.
 * @property droppedFrames Dropped Frames.
 * @property framerate Frame Rate.
 * @property fullScreen Full Screen has true or false values.
 * @property livestream Livestream has true or false values.
 * @property method Method.
 * @property position Position.
 * @property quality Quality.
 * @property sessionId Session ID.
 * @property sound Sound.
 * @property startupTime Startup Time.
 * @property totalLength Total Length.
 * @property videoPlayer Video Player.
 */
@Serializable
class VideoPlaybackInterruptedEvent internal constructor(
    @SerialName("ad_asset_id") override val adAssetID: String? = null,
    @SerialName("ad_asset_ids") override val adAssetIDs: List<String>? = null,
    @SerialName("ad_enabled") override val adEnabled: Boolean? = null,
    @SerialName("ad_pod_id") override val adPodId: String? = null,
    @SerialName("ad_pod_ids") override val adPodIds: String? = null,
    @SerialName("ad_type") override val adType: AdType? = null,
    @SerialName("bitrate") override val bitrate: Int? = null,
    @SerialName("content_asset_id") override val contentAssetId: String? = null,
    @SerialName("content_asset_ids") override val contentAssetsIds: List<String>? = null,
    @SerialName("content_pod_id") override val contentPodId: String? = null,
    @SerialName("content_pod_ids") override val contentPodIds: List<String>? = null,
    @SerialName("dropped_frames") override val droppedFrames: Int? = null,
    @SerialName("framerate") override val framerate:Double? = null,
    @SerialName("full_screen") override val fullScreen: Boolean? = null,
    @SerialName("livestream") override val livestream: Boolean,
    @SerialName("method") override val method: String,
    @SerialName("position") override val position: Int,
    @SerialName("quality") override val quality:String? = null,
    @SerialName("session_id") override val sessionId:String? = null,
    @SerialName("sound") override val sound:Int? = null,
    @SerialName("startup_time") override val startupTime:Int? = null,
    @SerialName("total_length") override val totalLength:Int? = null,
    @SerialName("video_player") override val videoPlayer:String? = null
): VideoEvent() {
    // Prints every property in constructor order as name=value, with absent values shown as null,
    // so two logged events can be compared field by field.
    override fun toString(): String {
        return "VideoPlaybackInterruptedEvent(adAssetID=$adAssetID, adAssetIDs=$adAssetIDs, adEnabled=$adEnabled, adPodId=$adPodId, adPodIds=$adPodIds, adType=$adType, bitrate=$bitrate, contentAssetId=$contentAssetId, contentAssetsIds=$contentAssetsIds, contentPodId=$contentPodId, contentPodIds=$contentPodIds, droppedFrames=$droppedFrames, framerate=$framerate, fullScreen=$fullScreen, livestream=$livestream, method=$method, position=$position, quality=$quality, sessionId=$sessionId, sound=$sound, startupTime=$startupTime, totalLength=$totalLength, videoPlayer=$videoPlayer)"
    }

    // Value equality over all 23 properties, kept in step with hashCode. A property added to one
    // of these methods must also be added to the other, or equal events could hash differently.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this check accepts only this exact type, and the smart cast that
        // follows lets the code read other's properties.
        if (other !is VideoPlaybackInterruptedEvent) return false

        if (adAssetID != other.adAssetID) return false
        // List properties compare element by element and in order, so the same IDs in a different
        // order make the events unequal.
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
        if (method != other.method) return false
        if (position != other.position) return false
        if (quality != other.quality) return false
        if (sessionId != other.sessionId) return false
        if (sound != other.sound) return false
        if (startupTime != other.startupTime) return false
        if (totalLength != other.totalLength) return false
        if (videoPlayer != other.videoPlayer) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold: each step multiplies the running result by 31 and
        // adds the next property's hash, and a null property adds 0.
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
        // The three required properties need no null fallback. Boolean.hashCode yields 1231 for
        // true and 1237 for false.
        result = 31 * result + livestream.hashCode()
        result = 31 * result + method.hashCode()
        // An Int's hash is its own value, so position is added directly. Six more folds follow it,
        // so events differing only by position 1 versus 2 have hashes that differ by 31^6 =
        // 887,503,681. Larger gaps wrap around on Int overflow.
        result = 31 * result + position
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (startupTime?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)
        return result
    }

    // The label is a computed getter with no backing field, so it is not among the serialized
    // constructor properties and returns the same text on every call.
    override val type: String get() {
        return "Video Playback Interrupted"
    }
}

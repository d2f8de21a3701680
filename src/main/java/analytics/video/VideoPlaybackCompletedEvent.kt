/*
 * Carries the fields of a finished video playback as an analytics event and turns them into a flat
 * key-value map. toMap copies every field into the serializable VideoPlaybackCompleted type, then
 * encodes that with the kotlinx Properties format. equals, hashCode and toString are written by
 * hand over the same fields, so two events with equal values compare equal and hash the same. Any
 * field added to the constructor must also be added to toMap, equals, hashCode and toString, or
 * those members will silently ignore it.
 */
package analytics.video

import app.analytics.video.VideoPlaybackCompleted
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Every parameter must be passed because none has a default, and only livestream and quality
 * refuse null. The class is final, so equals never meets a subclass instance.
 */
class VideoPlaybackCompletedEvent(
    val adAssetID: String?,
    val adAssetIDs: List<String>?,
    val adEnabled: Boolean?,
    val adPodId: String?,
    val adPodIds: String?,
    val adType: AdType?,
    val bitrate: Int?,
    val contentAssetId: String?,
    val contentAssetsIds: List<String>?,
    val contentPodId: String?,
    val contentPodIds: List<String>?,
    val droppedFrames: Int?,
    val framerate: Double?,
    val fullScreen: Boolean?,
    val livestream: Boolean,
    val position: Int?,
    val quality: String,
    val sessionId: String?,
    val sound: Int?,
    val startupTime: Int?,
    val totalLength: Int?,
    val videoPlayer: String?
) : AnalyticsEvent() {
    /**
     * The same name is returned on every call, whatever the field values are.
     */
    override fun eventName(): String {
        return "Video Playback Completed"
    }

    override fun toMap(): Map<String, Any?> {
        // Arguments are passed by position, so their order must match the VideoPlaybackCompleted
        // constructor exactly. If two same-typed neighbours such as adPodId and adPodIds were
        // swapped, the code would still compile but the values would land under the wrong keys.
        // adType is reduced to its value, and a null adType stays null.
        val value = VideoPlaybackCompleted(
            adAssetID,
            adAssetIDs,
            adEnabled,
            adPodId,
            adPodIds,
            adType?.value,
            bitrate,
            contentAssetId,
            contentAssetsIds,
            contentPodId,
            contentPodIds,
            droppedFrames,
            framerate,
            fullScreen,
            livestream,
            position,
            quality,
            sessionId,
            sound,
            startupTime,
            totalLength,
            videoPlayer
        )
        // Properties.Default encodes an object into a Map keyed by property name, with nested
        // values flattened into dot-separated keys.
        val format = Properties.Default
        format.serializersModule
        // The map comes from the serializer of the copied value, so the keys follow
        // VideoPlaybackCompleted's property names, not this class's names.
        return format.encodeToMap(VideoPlaybackCompleted.serializer(), value)
    }

    /**
     * Each field is compared in turn, and the first mismatch returns false. Lists are compared
     * element by element in order, so the same IDs in a different order count as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlaybackCompletedEvent) return false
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

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, with null
     * counting as 0. For example, if adAssetID hashes to 5 and every later field were 0, the
     * result would be 5 times 31 raised to 21, wrapping on Int overflow. livestream and quality
     * need no null check because their types forbid null.
     */
    override fun hashCode(): Int {
        var result = 0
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
        result = 31 * result + livestream.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + quality.hashCode()
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (startupTime?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists and adType print through their own toString.
     */
    override fun toString(): String {
        return "VideoPlaybackCompletedEvent(adAssetID=$adAssetID, adAssetIDs=$adAssetIDs, adEnabled=$adEnabled, adPodId=$adPodId, adPodIds=$adPodIds, adType=$adType, bitrate=$bitrate, contentAssetId=$contentAssetId, contentAssetsIds=$contentAssetsIds, contentPodId=$contentPodId, contentPodIds=$contentPodIds, droppedFrames=$droppedFrames, framerate=$framerate, fullScreen=$fullScreen, livestream=$livestream, position=$position, quality=$quality, sessionId=$sessionId, sound=$sound, startupTime=$startupTime, totalLength=$totalLength, videoPlayer=$videoPlayer)"
    }
}

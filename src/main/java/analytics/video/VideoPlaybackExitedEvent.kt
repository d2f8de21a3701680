/*
 * Carries the fields of a video playback the viewer left as an analytics event and turns them into
 * a flat key-value map. toMap copies every field into the serializable VideoPlaybackExited type
 * and encodes it with the kotlinx Properties format. equals, hashCode and toString cover the same
 * fields by hand, so value-equal events compare and hash alike. Adding a constructor field means
 * updating all four members, or it will be dropped from the map and ignored by comparison.
 */
package analytics.video

import app.analytics.video.VideoPlaybackExited
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Only livestream and position are required, and both are non-null. Every other parameter defaults
 * to null, so a caller can build an event with named arguments for just those two. Unlike the
 * completed event, quality may be null here and position may not.
 */
class VideoPlaybackExitedEvent(
    val adAssetID: String? = null,
    val adAssetIDs: List<String>? = null,
    val adEnabled: Boolean? = null,
    val adPodId: String? = null,
    val adPodIds: String? = null,
    val adType: AdType? = null,
    val bitrate: Int? = null,
    val contentAssetId: String? = null,
    val contentAssetsIds: List<String>? = null,
    val contentPodId: String? = null,
    val contentPodIds: List<String>? = null,
    val droppedFrames: Int? = null,
    val framerate: Double? = null,
    val fullScreen: Boolean? = null,
    val livestream: Boolean,
    val position: Int,
    val quality: String? = null,
    val sessionId: String? = null,
    val sound: Int? = null,
    val startupTime: Int? = null,
    val totalLength: Int? = null,
    val videoPlayer: String? = null
) : AnalyticsEvent() {
    /**
     * The returned name is fixed and does not depend on the field values.
     */
    override fun eventName(): String {
        return "Video Playback Exited"
    }

    override fun toMap(): Map<String, Any?> {
        // Arguments are positional and must keep the VideoPlaybackExited constructor's order. A
        // swap between same-typed fields, such as contentPodId and sessionId, would compile but
        // misfile the values. adType is passed as its value, or as null when adType is absent.
        val value = VideoPlaybackExited(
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
        // Properties.Default maps each property name to its value, flattening nested values into
        // dot-separated keys.
        val format = Properties.Default
        format.serializersModule
        // The keys come from VideoPlaybackExited's serializer, so renaming a property there
        // changes the output keys without any change here.
        return format.encodeToMap(VideoPlaybackExited.serializer(), value)
    }

    /**
     * Fields are checked one by one, returning false at the first difference. A defaulted null and
     * an explicit null are indistinguishable, so they compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlaybackExitedEvent) return false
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
     * Starting from 0, each field's hash is added after multiplying the running total by 31, and
     * nulls add 0. With every field null except livestream true, whose hash is 1231, the result is
     * 1231 times 31 raised to 7. position needs no null check because its type is non-null.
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
        result = 31 * result + position.hashCode()
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (startupTime?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields print as the text null, so the output shows which optional values were left at
     * their defaults.
     */
    override fun toString(): String {
        return "VideoPlaybackExitedEvent(adAssetID=$adAssetID, adAssetIDs=$adAssetIDs, adEnabled=$adEnabled, adPodId=$adPodId, adPodIds=$adPodIds, adType=$adType, bitrate=$bitrate, contentAssetId=$contentAssetId, contentAssetsIds=$contentAssetsIds, contentPodId=$contentPodId, contentPodIds=$contentPodIds, droppedFrames=$droppedFrames, framerate=$framerate, fullScreen=$fullScreen, livestream=$livestream, position=$position, quality=$quality, sessionId=$sessionId, sound=$sound, startupTime=$startupTime, totalLength=$totalLength, videoPlayer=$videoPlayer)"
    }
}

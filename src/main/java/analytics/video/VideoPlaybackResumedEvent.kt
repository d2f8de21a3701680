/*
 * Holds one "Video Playback Resumed" analytics event as an immutable set of playback, ad and
 * content fields, of which only livestream and position must be given. toMap copies the fields
 * into the serializable VideoPlaybackResumed wrapper, turning adType into its value, and encodes
 * that wrapper with kotlinx Properties into a string-keyed map. equals, hashCode and toString are
 * written by hand over the same 22 fields, so events built from equal arguments compare equal and
 * hash alike.
 */
package analytics.video

import app.analytics.video.VideoPlaybackResumed
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Analytics event reported as "Video Playback Resumed".
 */
class VideoPlaybackResumedEvent constructor(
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
    val videoPlayer: String? = null,
) : AnalyticsEvent() {
    /**
     * Constant name reported for this event, the same for every instance whatever its fields hold.
     */
    override fun eventName(): String = "Video Playback Resumed"

    /**
     * A new wrapper and a new map are built on each call.
     */
    override fun toMap(): Map<String, Any?> {
        // Arguments are positional, so they must follow the wrapper constructor's parameter order;
        // swapping two same-typed fields such as adPodId and contentPodId would still compile but
        // put values under the wrong keys. adType goes in as null when unset.
        val wrapper = VideoPlaybackResumed(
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
            videoPlayer,
        )
        val mapper = Properties.Default
        mapper.serializersModule
        // The wrapper's generated serializer drives encoding, so the map's keys come from the
        // wrapper's property names rather than from this class.
        return mapper.encodeToMap(VideoPlaybackResumed.serializer(), wrapper)
    }

    /**
     * Returns false at the first field that differs; lists compare by content, so separate but
     * equal ID lists still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and every other type, including other events with matching fields.
        if (other !is VideoPlaybackResumedEvent) return false
        if (adAssetID != other.adAssetID) return false
        if (adAssetIDs != other.adAssetIDs) return false
        if (adEnabled != other.adEnabled) return false
        if (adPodId != other.adPodId) return false
        if (adPodIds != other.adPodIds) return false
        if (adType !== other.adType) return false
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
     * Folds the same 22 fields that equals checks, in declaration order: each step multiplies by
     * 31 and adds the next field's hash, a null field counts as 0, and overflow wraps.
     */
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
        // Example: with all earlier fields null, result is 0 here, so livestream = true gives
        // 1231, and position = 5 on the next line gives 31 * 1231 + 5 = 38166.
        result = 31 * result + livestream.hashCode()
        // position is a non-null Int, so its own value serves as its hash.
        result = 31 * result + position
        result = 31 * result + (quality?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (sound?.hashCode() ?: 0)
        result = 31 * result + (startupTime?.hashCode() ?: 0)
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by name in declaration order; null fields show as "null" and lists use
     * their own toString.
     */
    override fun toString(): String =
        "VideoPlaybackResumedEvent(" +
            "adAssetID=$adAssetID, " +
            "adAssetIDs=$adAssetIDs, " +
            "adEnabled=$adEnabled, " +
            "adPodId=$adPodId, " +
            "adPodIds=$adPodIds, " +
            "adType=$adType, " +
            "bitrate=$bitrate, " +
            "contentAssetId=$contentAssetId, " +
            "contentAssetsIds=$contentAssetsIds, " +
            "contentPodId=$contentPodId, " +
            "contentPodIds=$contentPodIds, " +
            "droppedFrames=$droppedFrames, " +
            "framerate=$framerate, " +
            "fullScreen=$fullScreen, " +
            "livestream=$livestream, " +
            "position=$position, " +
            "quality=$quality, " +
            "sessionId=$sessionId, " +
            "sound=$sound, " +
            "startupTime=$startupTime, " +
            "totalLength=$totalLength, " +
            "videoPlayer=$videoPlayer" +
            ")"
}

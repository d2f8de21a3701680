/*
 * Wraps one video-quality change as an analytics event. The constructor takes the playback and ad
 * fields, and eventName gives the fixed event title. toMap copies every field into the
 * serializable VideoQualityUpdated and flattens it into a key-value map with the kotlinx
 * Properties format. equals, hashCode and toString are written by hand over the same twenty-two
 * properties, so events with equal fields compare equal and hash alike. Only bitrate, framerate,
 * livestream, position and quality are required; every other property defaults to null.
 */
package analytics.video

import app.analytics.video.VideoQualityUpdated
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

class VideoQualityUpdatedEvent(
    val adAssetID: String? = null,
    val adAssetIDs: List<String>? = null,
    val adEnabled: Boolean? = null,
    val adPodId: String? = null,
    val adPodIds: String? = null,
    val adType: AdType? = null,
    val bitrate: Int,
    val contentAssetId: String? = null,
    val contentAssetsIds: List<String>? = null,
    val contentPodId: String? = null,
    val contentPodIds: List<String>? = null,
    val droppedFrames: Int? = null,
    val framerate: Double,
    val fullScreen: Boolean? = null,
    val livestream: Boolean,
    val position: Int,
    val quality: String,
    val sessionId: String? = null,
    val sound: Int? = null,
    val startupTime: Int? = null,
    val totalLength: Int? = null,
    val videoPlayer: String? = null
) : AnalyticsEvent() {
    /**
     * Fixed name under which this event is reported; it does not vary with the field values.
     */
    override fun eventName(): String = "Video Quality Updated"

    override fun toMap(): Map<String, Any?> {
        // Arguments are passed by position, so their order must match VideoQualityUpdated's
        // constructor; neighbouring String? or List<String>? parameters would swap silently if
        // either side were reordered. adType goes in as its value, or null when unset.
        val data: VideoQualityUpdated = VideoQualityUpdated(
            adAssetID,
            adAssetIDs,
            adEnabled,
            adPodId,
            adPodIds,
            if (adType != null) adType.value else null,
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
        val json = Properties.Default
        json.serializersModule
        // encodeToMap walks the serializer's descriptor and returns entries keyed by property
        // path, nesting with dots, so list fields such as adAssetIDs come out as indexed keys
        // rather than one list value.
        return json.encodeToMap(
            VideoQualityUpdated.Companion.serializer(),
            data
        )
    }

    /**
     * Checks identity first, then every property in declaration order, returning false at the
     * first mismatch; nullable properties match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoQualityUpdatedEvent) return false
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
        if (framerate.compareTo(other.framerate) != 0) return false
        if (fullScreen != other.fullScreen) return false
        if (livestream != other.livestream) return false
        if (position != other.position) return false
        if (quality != other.quality) return false
        if (sessionId != other.sessionId) return false
        if (sound != other.sound) return false
        if (startupTime != other.startupTime) return false
        if (totalLength != other.totalLength) return false
        return if (videoPlayer != other.videoPlayer) false else true
    }

    /**
     * Folds the same properties that equals checks with a multiplier of 31, so equal events give
     * equal hashes; a null property adds 0. Example: with adAssetID and adAssetIDs both null,
     * result is still 0 after two steps, and adEnabled = true then gives 31 * 0 + true.hashCode().
     * Int arithmetic wraps on overflow without error.
     */
    override fun hashCode(): Int {
        var result = if (adAssetID != null) adAssetID.hashCode() else 0
        result = 31 * result + if (adAssetIDs != null) adAssetIDs.hashCode() else 0
        result = 31 * result + if (adEnabled != null) adEnabled.hashCode() else 0
        result = 31 * result + if (adPodId != null) adPodId.hashCode() else 0
        result = 31 * result + if (adPodIds != null) adPodIds.hashCode() else 0
        result = 31 * result + if (adType != null) adType.hashCode() else 0
        // bitrate and position are non-null Int, so each is added directly as its own hash.
        result = 31 * result + bitrate
        result = 31 * result + if (contentAssetId != null) contentAssetId.hashCode() else 0
        result = 31 * result + if (contentAssetsIds != null) contentAssetsIds.hashCode() else 0
        result = 31 * result + if (contentPodId != null) contentPodId.hashCode() else 0
        result = 31 * result + if (contentPodIds != null) contentPodIds.hashCode() else 0
        result = 31 * result + if (droppedFrames != null) droppedFrames.hashCode() else 0
        result = 31 * result + framerate.hashCode()
        result = 31 * result + if (fullScreen != null) fullScreen.hashCode() else 0
        result = 31 * result + livestream.hashCode()
        result = 31 * result + position
        result = 31 * result + quality.hashCode()
        result = 31 * result + if (sessionId != null) sessionId.hashCode() else 0
        result = 31 * result + if (sound != null) sound.hashCode() else 0
        result = 31 * result + if (startupTime != null) startupTime.hashCode() else 0
        result = 31 * result + if (totalLength != null) totalLength.hashCode() else 0
        result = 31 * result + if (videoPlayer != null) videoPlayer.hashCode() else 0
        return result
    }

    /**
     * Lists every property in declaration order as name=value pairs; nulls print as null and lists
     * use their own toString.
     */
    override fun toString(): String {
        return "VideoQualityUpdatedEvent(adAssetID=" + adAssetID + ", adAssetIDs=" + adAssetIDs +
                ", adEnabled=" + adEnabled + ", adPodId=" + adPodId + ", adPodIds=" + adPodIds +
                ", adType=" + adType + ", bitrate=" + bitrate + ", contentAssetId=" +
                contentAssetId + ", contentAssetsIds=" + contentAssetsIds + ", contentPodId=" +
                contentPodId + ", contentPodIds=" + contentPodIds + ", droppedFrames=" +
                droppedFrames + ", framerate=" + framerate + ", fullScreen=" + fullScreen +
                ", livestream=" + livestream + ", position=" + position + ", quality=" + quality +
                ", sessionId=" + sessionId + ", sound=" + sound + ", startupTime=" + startupTime +
                ", totalLength=" + totalLength + ", videoPlayer=" + videoPlayer + ")"
    }
}

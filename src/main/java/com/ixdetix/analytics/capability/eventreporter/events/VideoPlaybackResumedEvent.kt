package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reported when the playback of a video resumes.
 */
@Serializable
public class VideoPlaybackResumedEvent
    (
    /**
     * The unique identifier used for ad asset
     */
    @SerialName(value = "ad_asset_id") public val adAssetID: String? = null,
    /**
     * The unique identifiers used for ad assets
     */
    @SerialName(value = "ad_asset_ids") public val adAssetIDs: List<String>? = null,
    /**
     * Indicates the ad feature is or is not enabled
     */
    
    @SerialName(value = "ad_enabled") public val adEnabled: Boolean? = null,
    /**
     * The unique identifier used for ad pod
     */
    
    @SerialName(value = "ad_pod_id") public val adPodId: String? = null,
    /**
     * The unique identifiers used for ad
     */
    
    @SerialName(value = "ad_pod_ids") public val adPodIds: String? = null,
    /**
     * The type of ad when applicable
     */
    
    @SerialName(value = "ad_type") public val adType: AdType? = null,
    /**
     * The video bitrate
     */
    
    public val bitrate: Int? = null,
    /**
     * The unique identifier used for content asset
     */
    
    @SerialName(value = "content_asset_id") public val contentAssetId: String? = null,
    /**
     * The unique identifiers used for content assets
     */
    
    @SerialName(value = "content_asset_ids") public val contentAssetsIds: List<String>? = null,
    /**
     * The unique identifier used for content pod
     */
    
    @SerialName(value = "content_pod_id") public val contentPodId: String? = null,
    /**
     * The unique identifiers used for content pod
     */
    
    @SerialName(value = "content_pod_ids") public val contentPodIds: List<String>? = null,
    /**
     * The current number of dropped frames
     */
    
    @SerialName(value = "dropped_frames") public val droppedFrames: Int? = null,
    /**
     * The framerate is the measure of the number of frames of video displayed per second.
     */
    
    public val framerate: Double? = null,
    /**
     * Indicates if video is in full screen
     */
    
    @SerialName(value = "full_screen") public val fullScreen: Boolean? = null,
    /**
     * Indicates a live stream
     */
    public val livestream: Boolean,
    /**
     * The playhead position of the video
     */
    public val position: Int,
    /**
     * The resolution quality settings of the video
     */
    
    public val quality: String? = null,
    /**
     * The session identifier
     */
    
    @SerialName(value = "session_id") public val sessionId: String? = null,
    /**
     * Indicates player's sound
     */
    
    public val sound: Int? = null,
    /**
     * The time it took to load video
     */
    
    @SerialName(value = "startup_time") public val startupTime: Int? = null,
    /**
     * The length of the video
     */
    
    @SerialName(value = "total_length") public val totalLength: Int? = null,
    /**
     * The name of the video player
     */
    
    @SerialName(value = "video_player") public val videoPlayer: String? = null,
) : VideoEvent() {

    // The name is fixed for this class, so equals and hashCode leave it out. With no backing
    // field, the serializer does not write it into the event's fields.
    public override val type: String
        get() = "Video Playback Resumed"

    // Compares the same 22 properties that hashCode mixes, so equal events always hash alike.
    // Properties without a SerialName, such as bitrate or position, still take part.
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only another VideoPlaybackResumedEvent can pass this check.
        if (other !is VideoPlaybackResumedEvent) return false

        if (adAssetID != other.adAssetID) return false
        // List properties compare by content and order, so two separately built lists with the
        // same IDs in the same order count as equal.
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
        // livestream and position have no default, so they are never null. A payload that lacks
        // either key fails to deserialize.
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

    // Each step multiplies by 31 and adds the next property's hash. Int overflow wraps silently,
    // so large results are expected. Moving a property changes every hash, but it does not change
    // equality.
    public override fun hashCode(): Int {
        // A null property hashes to 0 through Kotlin's nullable hashCode, so an event with every
        // optional field null still gets a stable value.
        var result = adAssetID.hashCode()
        result = 31 * result + adAssetIDs.hashCode()
        result = 31 * result + adEnabled.hashCode()
        result = 31 * result + adPodId.hashCode()
        result = 31 * result + adPodIds.hashCode()
        result = 31 * result + adType.hashCode()
        result = 31 * result + bitrate.hashCode()
        result = 31 * result + contentAssetId.hashCode()
        result = 31 * result + contentAssetsIds.hashCode()
        result = 31 * result + contentPodId.hashCode()
        result = 31 * result + contentPodIds.hashCode()
        result = 31 * result + droppedFrames.hashCode()
        result = 31 * result + framerate.hashCode()
        result = 31 * result + fullScreen.hashCode()
        result = 31 * result + livestream.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + quality.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + sound.hashCode()
        result = 31 * result + startupTime.hashCode()
        result = 31 * result + totalLength.hashCode()
        result = 31 * result + videoPlayer.hashCode()
        return result
    }

    // Lists every property, with null values printed as "null". The constant type name is not
    // included.
    public override fun toString(): String = "VideoPlaybackResumedEvent(" +
            "adAssetID=${adAssetID}, " +
            "adAssetIDs=${adAssetIDs}, " +
            "adEnabled=${adEnabled}, " +
            "adPodId=${adPodId}, " +
            "adPodIds=${adPodIds}, " +
            "adType=${adType}, " +
            "bitrate=${bitrate}, " +
            "contentAssetId=${contentAssetId}, " +
            "contentAssetsIds=${contentAssetsIds}, " +
            "contentPodId=${contentPodId}, " +
            "contentPodIds=${contentPodIds}, " +
            "droppedFrames=${droppedFrames}, " +
            "framerate=${framerate}, " +
            "fullScreen=${fullScreen}, " +
            "livestream=${livestream}, " +
            "position=${position}, " +
            "quality=${quality}, " +
            "sessionId=${sessionId}, " +
            "sound=${sound}, " +
            "startupTime=${startupTime}, " +
            "totalLength=${totalLength}, " +
            "videoPlayer=${videoPlayer}" +
            ")"
}

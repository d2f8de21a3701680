package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event reported when video playback is exited.
 * [adAssetID] (The identifier associated with the ad asset)
 * [adAssetIDs] (An array of the ad_asset_ids, if there is more than one)
 * [adEnabled] (A boolean representing whether or not the video asset has ads enabled)
 * [adPodId] (The identifier associated with the ad pod)
 * [adPodIds] (The ad_pod_id's, if there's more than one)
 * [adType] (The type of ad)
 * [bitrate] (Kilobits per second)
 * [contentAssetId] (The identifier associated with the content asset)
 * [contentAssetsIds] (An array of the content_asset_ids, if there is more than one)
 * [contentPodId] (The identifier associated with the content pod)
 * [contentPodIds] (An array of the content_pod_id's, if there's more than one)
 * [droppedFrames] (The number of frames not played)
 * [framerate] (The number of frames per second)
 * [fullScreen] (Indicates if the player is full screen)
 * [livestream] (Whether the video is a livestream)
 * [position] (The current position of the playhead)
 * [quality] (An arbitrary identifier for the data rate at which the content was served. Can be used to describe either audio or video quality. Examples: 720p or 240p)
 * [sessionId] (The value that identifies a single playback of a single video asset)
 * [sound] (The level of the volume)
 * [startupTime] (The time between when the media asset load was requested by the user and when the media started actively playing)
 * [totalLength] (The length of video available for playback)
 * [videoPlayer] (An arbitrary identifier for the video player used to view the media asset. Examples: "Brightcove 1", or "Flex 1")
 */

@Serializable
public data class VideoPlaybackExitedEvent (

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

    @SerialName(value = "ad_type")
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

    @SerialName("framerate")
    val framerate: Double? =null,

    @SerialName("full_screen")
    val fullScreen: Boolean? = null,

    val livestream:Boolean,

    val position: Int,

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

): VideoEvent() {

    /**
     * This fixed name is returned for every instance, whatever the field values. Being a getter
     * rather than a constructor property, it is not among the fields kotlinx.serialization writes,
     * so it never appears in the encoded payload next to keys such as "session_id". Changing the
     * text changes the name under which every exit event is reported.
     */
    override val type: String get() = "Video Playback Exited"
}

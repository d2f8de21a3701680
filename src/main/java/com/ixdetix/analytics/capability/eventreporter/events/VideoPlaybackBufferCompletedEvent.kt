/*
 * Models the payload reported when video playback finishes buffering, encoded with
 * kotlinx.serialization under snake_case keys. Only livestream and position must be supplied;
 * every other property is nullable and defaults to null. The event name comes from the type
 * override through the VideoEvent supertype.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import com.ixdetix.analytics.util.AdType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName fixes the wire key separately from the Kotlin name, so renaming a property such
 * as contentAssetsIds keeps the key content_asset_ids unchanged.
 */
@Serializable
data class VideoPlaybackBufferCompletedEvent(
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
  /**
   * Because this getter has no backing field, kotlinx.serialization does not encode it as one of
   * this class's properties.
   */
  override val type: String
    get() = "Video Playback Buffer Completed"
}

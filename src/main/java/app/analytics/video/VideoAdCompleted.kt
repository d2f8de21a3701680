/*
 * Models a completed video ad as an analytics event that kotlinx.serialization can encode and
 * decode, with snake_case keys set by each property's serial name.
 */
package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sessionId has no default, so decoding fails when session_id is absent; every other field
 * falls back to null. The class-level serial name stands in for the class name in the descriptor
 * and in polymorphic type discriminators.
 */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoAdCompleted")
public data class VideoAdCompleted(
  @SerialName("asset_id") public val assetId: String? = null,
  @SerialName("audio_locale") public val audioLocale: String? = null,
  @SerialName("caption_locale") public val captionLocale: String? = null,
  @SerialName("content") public val content: String? = null,
  @SerialName("load_type") public val loadType: VideoAdLoadType? = null,
  @SerialName("pod_id") public val podId: String? = null,
  @SerialName("pod_length") public val podLength: Int? = null,
  @SerialName("pod_position") public val podPosition: Int? = null,
  @SerialName("position") public val position: Int? = null,
  @SerialName("publisher") public val publisher: String? = null,
  @SerialName("quartile") public val quartile: Int? = null,
  @SerialName("session_id") public val sessionId: String,
  @SerialName("title") public val title: String? = null,
  @SerialName("total_length") public val totalLength: Int? = null,
  @SerialName("type") public val type: VideoAdType? = null,
)

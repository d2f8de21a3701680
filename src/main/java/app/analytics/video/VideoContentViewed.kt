/*
 * Holds one video-viewed analytics event as an immutable record for kotlinx.serialization.
 * Properties marked with SerialName are written under snake_case keys. The nullable fields default
 * to null, so decoding succeeds when their keys are absent, while every non-null field without a
 * default must be present.
 */
package app.analytics.video

import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName is the name the serializer uses for this type, including as the type
 * discriminator under polymorphic serialization. Renaming the Kotlin class leaves that name
 * unchanged.
 */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoContentViewed")
data class VideoContentViewed(
    val airdate: ReleaseDate,
    @SerialName("asset_id")
    val assetID: String,
    @SerialName("audio_locale")
    val audioLocale: String?=null,
    val bitrate: Int,
    @SerialName("caption_locale")
    val captionLocale: String?=null,
    val channel: String?=null,
    val description: String,
    val episode: String,
    val framerate: Double,
    @SerialName("full_episode")
    val fullEpisode: Boolean?=null,
    val genre: String?=null,
    val keywords: List<String>?=null,
    val livestream: Boolean,
    @SerialName("pod_id")
    val podId: String?=null,
    val position: Int,
    val program: String,
    val publisher: String,
    val season: String,
    @SerialName("session_id")
    val sessionId: String,
    val title: String,
    @SerialName("total_length")
    val totalLength: Int?=null,
    @SerialName("video_player")
    val videoPlayer: String?=null
)

package app.analytics.video

import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The payload of "Video Credits Started". */
@Serializable
data class VideoCreditsStarted(
    val airdate: ReleaseDate,
    @SerialName("asset_id") val assetID: String,
    @SerialName("audio_locale") val audioLocale: String? = null,
    val bitrate: Int,
    @SerialName("caption_locale") val captionLocale: String? = null,
    val channel: String? = null,
    val description: String,
    val episode: String,
    val framerate: Double,
    @SerialName("full_episode") val fullEpisode: Boolean? = null,
    val genre: String? = null,
    val keywords: List<String>? = null,
    val livestream: Boolean,
    @SerialName("pod_id") val podId: String? = null,
    val position: Int,
    val program: String,
    val publisher: String,
    val season: String,
    @SerialName("session_id") val sessionId: String,
    val title: String,
    @SerialName("total_length") val totalLength: Int,
    @SerialName("video_player") val videoPlayer: String? = null,
)

package app.analytics.video

import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName is the name kotlinx.serialization uses for this type, including as
 * the type discriminator when it is serialized polymorphically, so renaming the Kotlin class
 * leaves the wire form unchanged. Properties with no default must be present when decoding, or
 * decoding throws. That includes position, publisher and totalLength, even though their docs do
 * not say required. Properties defaulting to null may be absent on input. With default encoder
 * settings, they are left out of the output while they still hold that null.
 */
@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.video.VideoContentCompleted")
data class VideoContentCompleted(
    /**
     * The publication date of the episode. This is a required field.
     */
    @SerialName("airdate")
    val airdate: ReleaseDate,
    /**
     * The content ID for this asset. This is a required field.
     */
    @SerialName("asset_id")
    val assetID: String,
    /**
     * The audio locale code.
     */
    @SerialName("audio_locale")
    val audioLocale: String? = null,
    /**
     * The video bitrate. This is a required field.
     */
    @SerialName("bitrate")
    val bitrate: Int,
    /**
     * The caption locale code.
     */
    @SerialName("caption_locale")
    val captionLocale: String? = null,
    /**
     * The channel or network that aired the asset.
     */
    @SerialName("channel")
    val channel: String? = null,
    /**
     * The description of the asset. This is a required field.
     */
    @SerialName("description")
    val description: String,
    /**
     * The collection of episodes. This is a required field.
     */
    @SerialName("episode")
    val episode: String,
    /**
     * The video's source framerate (frames/sec). This field may have fractional values. This is a required field.
     */
    @SerialName("framerate")
    val framerate: Double,
    /**
     * `true` if the asset is a full episode, `false` if it is not a full episode.
     */
    @SerialName("full_episode")
    val fullEpisode: Boolean? = null,
    /**
     * The genre of the asset.
     */
    @SerialName("genre")
    val genre: String? = null,
    /**
     * A list of keywords for the video.
     */
    @SerialName("keywords")
    val keywords: List<String>? = null,
    /**
     * `true` if the event is for a live stream, `false` for a video on-demand. This is a required field.
     */
    @SerialName("livestream")
    val livestream: Boolean,
    /**
     * If POD used, this is the ID of the POD.
     */
    @SerialName("pod_id")
    val podId: String? = null,
    /**
     * The total time played.
     */
    @SerialName("position")
    val position: Int,
    /**
     * The name of the program. This is a required field.
     */
    @SerialName("program")
    val program: String,
    /**
     * The publisher of the media.
     */
    @SerialName("publisher")
    val publisher: String,
    /**
     * The collection of seasons. This is a required field.
     */
    @SerialName("season")
    val season: String,
    /**
     * The unique ID of the session. This is a required field.
     */
    @SerialName("session_id")
    val sessionId: String,
    /**
     * The title of the asset. This is a required field.
     */
    @SerialName("title")
    val title: String,
    /**
     * The total length of the program.
     */
    @SerialName("total_length")
    val totalLength: Int,
    /**
     * The name of the video player configuration used for playback.
     */
    @SerialName("video_player")
    val videoPlayer: String? = null,
)

/*
 * Models one analytics event payload for a video asset when its credits start. It carries playback
 * details such as bitrate, framerate, position and total length, alongside programme metadata.
 * kotlinx.serialization turns the constructor properties into encoded fields, renaming several to
 * snake_case keys. The nullable properties default to null, so they may be absent when decoding.
 * Equality, hashing and the debug string are written by hand over the same twenty-two properties,
 * so a new property must be added to all three.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import xe.l_2

/**
 * The plugin-generated serializer handles only the constructor properties, and any property
 * without a default, such as bitrate or sessionId, must be present when decoding.
 */
@Serializable
class VideoCreditsStartedEvent(
    val airdate: l_2,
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
) : VideoEvent() {
    /**
     * A getter with no backing field, so it is not serialized and is left out of equals and
     * hashCode.
     */
    override val type: String get() = "Video Credits Started"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCreditsStartedEvent) return false

        if (airdate != other.airdate) return false
        if (assetID != other.assetID) return false
        if (audioLocale != other.audioLocale) return false
        if (bitrate != other.bitrate) return false
        if (captionLocale != other.captionLocale) return false
        if (channel != other.channel) return false
        if (description != other.description) return false
        if (episode != other.episode) return false
        // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with the Double.hashCode used in hashCode.
        if (framerate.compareTo(other.framerate) != 0) return false
        if (fullEpisode != other.fullEpisode) return false
        if (genre != other.genre) return false
        if (keywords != other.keywords) return false
        if (livestream != other.livestream) return false
        if (podId != other.podId) return false
        if (position != other.position) return false
        if (program != other.program) return false
        if (publisher != other.publisher) return false
        if (season != other.season) return false
        if (sessionId != other.sessionId) return false
        if (title != other.title) return false
        if (totalLength != other.totalLength) return false
        if (videoPlayer != other.videoPlayer) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds every property in the same order as equals: each step multiplies by 31 and adds
        // the next hash, with null as 0 and Int properties added as-is. For example, a running 2
        // followed by bitrate 5 gives 67, and overflow wraps.
        var result = airdate.hashCode()
        result = 31 * result + assetID.hashCode()
        result = 31 * result + (audioLocale?.hashCode() ?: 0)
        result = 31 * result + bitrate
        result = 31 * result + (captionLocale?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + episode.hashCode()
        result = 31 * result + framerate.hashCode()
        result = 31 * result + (fullEpisode?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + livestream.hashCode()
        result = 31 * result + (podId?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + program.hashCode()
        result = 31 * result + publisher.hashCode()
        result = 31 * result + season.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + totalLength
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoCreditsStartedEvent(" +
            "airdate=$airdate, assetID=$assetID, audioLocale=$audioLocale, " +
            "bitrate=$bitrate, captionLocale=$captionLocale, channel=$channel, " +
            "description=$description, episode=$episode, framerate=$framerate, " +
            "fullEpisode=$fullEpisode, genre=$genre, keywords=$keywords, " +
            "livestream=$livestream, podId=$podId, position=$position, " +
            "program=$program, publisher=$publisher, season=$season, " +
            "sessionId=$sessionId, title=$title, totalLength=$totalLength, " +
            "videoPlayer=$videoPlayer" +
            ")"
    }
}

package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import xe.l_2

/**
 * @property airdate The air date of the video.
 * @property assetID The ID of the asset.
 * @property audioLocale The locale of the audio playing with the video.
 * @property bitrate The bitrate of the stream for the video.
 * @property captionLocale The locale of the captions playing with the video.
 * @property channel The channel of the video.
 * @property description The description of the video.
 * @property episode The episode of the video.
 * @property framerate The framerate of the video.
 * @property fullEpisode Whether the content is an entire episode or not.
 * @property genre The genre of the video.
 * @property keywords Keywords associated with the video.
 * @property livestream Whether the content is a livestream or not.
 * @property podId The ID of the pod.
 * @property position The playback position.
 * @property program The program the video is part of.
 * @property publisher The publisher of the video.
 * @property season The season of the video.
 * @property sessionId The ID of the playback session.
 * @property title The name of the video content.
 * @property totalLength The length of the video content.
 * @property videoPlayer The name of the video player.
 */
@Serializable
public class VideoContentViewedEvent(
    public val airdate: l_2,
    @SerialName("asset_id") public val assetID: String,
    @SerialName("audio_locale") public val audioLocale: String? = null,
    public val bitrate: Int,
    @SerialName("caption_locale") public val captionLocale: String? = null,
    public val channel: String? = null,
    public val description: String,
    public val episode: String,
    public val framerate: Double,
    @SerialName("full_episode") public val fullEpisode: Boolean? = null,
    public val genre: String? = null,
    public val keywords: List<String>? = null,
    public val livestream: Boolean,
    @SerialName("pod_id") public val podId: String? = null,
    public val position: Int,
    public val program: String,
    public val publisher: String,
    public val season: String,
    @SerialName("session_id") public val sessionId: String,
    public val title: String,
    @SerialName("total_length") public val totalLength: Int? = null,
    @SerialName("video_player") public val videoPlayer: String? = null,
) : VideoEvent() {
    override val type: String get() = "Video Content Viewed"

    /**
     * Equality covers all 22 properties, and hashCode mixes the same set, so a property added to
     * one must be added to the other. The class is final, so the `is` check keeps equals
     * symmetric.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoContentViewedEvent) return false

        // keywords is compared as a List, so the same words in a different order make the events
        // unequal. Two null lists are equal.
        return airdate == other.airdate
                && assetID == other.assetID
                && audioLocale == other.audioLocale
                && bitrate == other.bitrate
                && captionLocale == other.captionLocale
                && channel == other.channel
                && description == other.description
                && episode == other.episode
                && framerate.compareTo(other.framerate) == 0
                && fullEpisode == other.fullEpisode
                && genre == other.genre
                && keywords == other.keywords
                && livestream == other.livestream
                && podId == other.podId
                && position == other.position
                && program == other.program
                && publisher == other.publisher
                && season == other.season
                && sessionId == other.sessionId
                && title == other.title
                && totalLength == other.totalLength
                && videoPlayer == other.videoPlayer
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, and Int overflow wraps silently.
     * A null property adds 0, so a null audioLocale simply gives 31 * result at that step.
     */
    override fun hashCode(): Int {
        var result = airdate.hashCode()
        result = 31 * result + assetID.hashCode()
        result = 31 * result + (audioLocale?.hashCode() ?: 0)
        // Int fields are added as their raw values, since an Int's hashCode is the value itself.
        // For example, with bitrate 5000 this step yields 31 * result + 5000.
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
        result = 31 * result + (totalLength?.hashCode() ?: 0)
        result = 31 * result + (videoPlayer?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every property, including description and keywords, and a null prints as "null".
     */
    override fun toString(): String {
        return "VideoContentViewedEvent(" +
                "airdate=$airdate, " +
                "assetID=$assetID, " +
                "audioLocale=$audioLocale, " +
                "bitrate=$bitrate, " +
                "captionLocale=$captionLocale, " +
                "channel=$channel, " +
                "description=$description, " +
                "episode=$episode, " +
                "framerate=$framerate, " +
                "fullEpisode=$fullEpisode, " +
                "genre=$genre, " +
                "keywords=$keywords, " +
                "livestream=$livestream, " +
                "podId=$podId, " +
                "position=$position, " +
                "program=$program, " +
                "publisher=$publisher, " +
                "season=$season, " +
                "sessionId=$sessionId, " +
                "title=$title, " +
                "totalLength=$totalLength, " +
                "videoPlayer=$videoPlayer" +
                ")"
    }
}

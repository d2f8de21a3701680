package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import datetime.Timestamp

/**
 * - Track Content events are used to track a specific content in
 * a video player. A Content is a clip, a movie, a TV show, or anything over
 * which the user has control.
 *
 * - Reported as "Video Content Started" when the content begins to play.
 * @param airdate (Date) The date and time the video was released.
 * @param assetID (String) The ID assigned to this particular asset.
 * @param audioLocale (String) Audio locale, ISO format.
 * @param bitrate (Integer) The bitrate, measured in bps, at which the media started.
 * @param captionLocale (String) Caption locale, ISO format.
 * @param channel (String) The channel on which the video appears.
 * @param description (String) The description of the video.
 * @param episode (String) The episode, if the video is episodic.
 * @param framerate (Double) The frame rate, measured in frames/second.
 * @param fullEpisode (Boolean)  Whether the video is the entire episode or a clip of the episode.
 * @param genre (String)  Video genre.
 * @param keywords (String[])  A list of strings that identifies keywords associated with this video.
 * @param livestream (Boolean)  Whether the video is a livestream.
 * @param podId (String)  The guid relating to a group of ads or pods
 * @param position (Integer)  The position of this asset in the shelf.
 * @param program (String)  Program name which the video belongs to
 * @param publisher (String)  Publisher or division.
 * @param season (String)  The season, if the video is episodic.
 * @param sessionId (String)  The playback session ID.
 * @param title (String)  Full name of video.
 * @param totalLength (Integer)  Length of the video asset measuring in seconds.
 * @param videoPlayer (String)  The video player being used for playback.
 */
@Serializable
public class VideoContentStartedEvent(
    public val airdate: Timestamp,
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
    @SerialName("total_length") public val totalLength: Int,
    @SerialName("video_player") public val videoPlayer: String? = null,
) : VideoEvent() {
  /**
   * This string is the event name that is reported, so changing it changes how the event is
   * recorded.
   */
  public override val type: String get() = "Video Content Started"

  /**
   * Compares every constructor property. When a property is added or removed, update equals,
   * hashCode and toString together.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoContentStartedEvent) return false
    if (airdate != other.airdate) return false
    if (assetID != other.assetID) return false
    if (audioLocale != other.audioLocale) return false
    if (bitrate != other.bitrate) return false
    if (captionLocale != other.captionLocale) return false
    if (channel != other.channel) return false
    if (description != other.description) return false
    if (episode != other.episode) return false
    // compareTo is used instead of != so that equals agrees with Double.hashCode below: NaN counts
    // as equal to NaN, and 0.0 and -0.0 count as different. With IEEE != a NaN frame rate would
    // make an event unequal to itself.
    if (framerate.compareTo(other.framerate) != 0) return false
    if (fullEpisode != other.fullEpisode) return false
    if (genre != other.genre) return false
    // List equality compares elements in order, so the same keywords in a different order make two
    // events unequal.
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

  /**
   * Must combine exactly the properties that equals compares, so equal events always hash alike. A
   * null nullable property adds 0. Each step multiplies by 31 and adds the next hash, wrapping
   * silently on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = airdate.hashCode()
    result = 31 * result + assetID.hashCode()
    result = 31 * result + (audioLocale?.hashCode() ?: 0)
    // Int properties are added as their own value, because an Int's hash is the Int itself.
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

  /**
   * Lists every property in constructor order, with null for absent optional ones.
   */
  public override fun toString(): String =
      "VideoContentStartedEvent(airdate=$airdate, assetID=$assetID, audioLocale=$audioLocale, bitrate=$bitrate, captionLocale=$captionLocale, channel=$channel, description=$description, episode=$episode, framerate=$framerate, fullEpisode=$fullEpisode, genre=$genre, keywords=$keywords, livestream=$livestream, podId=$podId, position=$position, program=$program, publisher=$publisher, season=$season, sessionId=$sessionId, title=$title, totalLength=$totalLength, videoPlayer=$videoPlayer)"
}

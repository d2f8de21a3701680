/*
 * Describes a viewed video and encodes it for analytics. toMap builds a VideoContentViewed value
 * from every field and flattens it through Properties.encodeToMap into a map with string keys.
 */
package analytics.video

import app.analytics.video.VideoContentViewed
import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Unlike the started and completed events, totalLength is Int? here, so this event can be built
 * when the length is unknown.
 */
data class VideoContentViewedEvent(
    val airdate: ReleaseDate,
    val assetID: String,
    val audioLocale: String?,
    val bitrate: Int,
    val captionLocale: String?,
    val channel: String?,
    val description: String,
    val episode: String,
    val framerate: Double,
    val fullEpisode: Boolean?,
    val genre: String?,
    val keywords: List<String>?,
    val livestream: Boolean,
    val podId: String?,
    val position: Int,
    val program: String,
    val publisher: String,
    val season: String,
    val sessionId: String,
    val title: String,
    val totalLength: Int?,
    val videoPlayer: String?,
) : AnalyticsEvent() {

    override fun eventName(): String = "Video Content Viewed"

    override fun toMap(): Map<String, Any?> {
        // The arguments are positional and must match VideoContentViewed's parameter order. The
        // nullable totalLength is passed straight through.
        return Properties.encodeToMap(VideoContentViewed.serializer(), VideoContentViewed(
            airdate, assetID, audioLocale, bitrate, captionLocale, channel,
            description, episode, framerate, fullEpisode, genre, keywords,
            livestream, podId, position, program, publisher, season,
            sessionId, title, totalLength, videoPlayer
        ))
    }
}

/*
 * Describes the start of a video playback and encodes it for analytics. toMap builds a
 * VideoContentStarted value from every field and passes it to Properties.encodeToMap, which
 * flattens it into a map with string keys.
 */
package analytics.video

import app.analytics.video.VideoContentStarted
import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * As a data class, equals, hashCode and copy cover all twenty-two properties, videoPlayer
 * included.
 */
data class VideoContentStartedEvent(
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
    val totalLength: Int,
    val videoPlayer: String?,
) : AnalyticsEvent() {

    override fun eventName(): String = "Video Content Started"

    override fun toMap(): Map<String, Any?> {
        // The arguments follow VideoContentStarted's parameter order by position. A same-typed
        // pair such as title and program would swap silently if the two were reordered.
        return Properties.encodeToMap(VideoContentStarted.serializer(), VideoContentStarted(
            airdate, assetID, audioLocale, bitrate, captionLocale, channel,
            description, episode, framerate, fullEpisode, genre, keywords,
            livestream, podId, position, program, publisher, season,
            sessionId, title, totalLength, videoPlayer
        ))
    }
}

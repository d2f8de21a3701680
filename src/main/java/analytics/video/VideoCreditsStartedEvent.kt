/*
 * Describes the moment video credits begin: the inherited report() calls toMap(), which copies all
 * twenty-two fields into a VideoCreditsStarted object and flattens it with kotlinx Properties into
 * the map sent to the reporter.
 */
package analytics.video

import app.analytics.video.VideoCreditsStarted
import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Fired when the credits of a video start.
 */
data class VideoCreditsStartedEvent(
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
    val videoPlayer: String?
) : AnalyticsEvent() {

    /**
     * Sent verbatim as the event name to EventReporter.track.
     */
    override fun eventName(): String = "Video Credits Started"

    override fun toMap(): Map<String, Any?> {
        // Arguments are positional, so this order must match VideoCreditsStarted's parameters;
        // many fields are Strings, so a mismatch would swap values without a compile error.
        val pojo = VideoCreditsStarted(
            airdate, assetID, audioLocale, bitrate, captionLocale,
            channel, description, episode, framerate, fullEpisode,
            genre, keywords, livestream, podId, position, program, publisher,
            season, sessionId, title, totalLength, videoPlayer,
        )
        return Properties.encodeToMap(pojo)
    }
}

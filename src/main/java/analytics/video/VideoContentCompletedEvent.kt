/*
 * Holds the details of a finished video playback and turns them into a property map for analytics.
 * eventName gives a fixed label, and toMap copies every field into a VideoContentCompleted value,
 * which the kotlinx Properties format then flattens into string keys.
 */
package analytics.video

import app.analytics.video.VideoContentCompleted
import kotlinx.datetime.LocalDateTime as ReleaseDate
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Equality and copy compare videoPlayer as well, and toMap passes it into the
 * payload.
 */
data class VideoContentCompletedEvent(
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

    /**
     * Returns a constant, so the label never depends on any field value.
     */
    override fun eventName(): String = "Video Content Completed"

    override fun toMap(): Map<String, Any?> {
        // The arguments are positional, so their order must match VideoContentCompleted's
        // constructor. Swapping two String fields such as episode and season would still compile
        // but would put the values under the wrong keys.
        return Properties.encodeToMap(
            VideoContentCompleted.serializer(),
            VideoContentCompleted(
                airdate, assetID, audioLocale, bitrate, captionLocale, channel,
                description, episode, framerate, fullEpisode, genre, keywords,
                livestream, podId, position, program, publisher, season,
                sessionId, title, totalLength, videoPlayer
            )
        )
    }
}

/*
 * Holds the settings for playing one video as an immutable, serializable value: the content,
 * playback flags, repeat and scaling modes, volume, stream type and thirty-second default seek
 * steps.
 */
package app.player

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayerConfig(
    val videoContent: VideoContent,
    val sendAnalytics: Boolean = true,
    val playWhenReady: Boolean = true,
    val repeatMode: RepeatMode = RepeatMode.OFF,
    val scalingMode: VideoScale = VideoScale.Fit,
    val volume: Float = 1.0f,
    val mimeType: MimeType = MimeType.HLS,
    val defaultRewindMillis: Long = TimeUnit.SECONDS.toMillis(30),
    val defaultFastForwardMillis: Long = TimeUnit.SECONDS.toMillis(30),
    val shouldResume: Boolean = false,
    val hasNextEpisode: Boolean = false,
    /** Set once the first watch position of this video is saved. */
    val hasStartedPlayback: Boolean = false,
) {
    /**
     * Declared empty, so any members on it can only be added as extensions.
     */
    companion object
}

package mux.stats

import androidx.media3.exoplayer.ExoPlayer
import app.player.VideoContent

/**
 * Monitors the player's playback of each item for the quality-of-experience service.
 */
interface MuxStatsListener {
    fun attachContent(player: ExoPlayer, content: VideoContent)
}

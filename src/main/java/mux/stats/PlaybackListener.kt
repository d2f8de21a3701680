package mux.stats

import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Turns the player's events into playback analytics; [reset] starts over for the next item.
 */
interface PlaybackListener : AnalyticsListener {
    fun reset()
}

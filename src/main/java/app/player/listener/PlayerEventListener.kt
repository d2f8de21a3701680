/*
 * Forwards Media3 player callbacks into a StatsCollector, either through helper functions or by
 * setting collector fields directly. The player is held weakly, so the state and track callbacks,
 * which need it, do nothing once it has been collected. The other callbacks rely only on their
 * arguments.
 */
package app.player.listener

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import util.asWeakReference

/**
 * Player event listener for stats collection
 */
class PlayerEventListener(
    player: Player,
    private val collector: StatsCollector
) : Player.Listener {

    /**
     * A weak reference keeps this listener from holding the player alive, so reads may return
     * null.
     */
    val player: Player? by player.asWeakReference()

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        @Player.MediaItemTransitionReason reason: Int
    ) {
        // A transition to no item leaves the collector unchanged.
        mediaItem?.let {
            updateMediaItem(collector, it)
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        updateMetadata(collector, mediaMetadata)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
        updatePosition(collector, reason)
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        player?.let {
            // Duration is read at the moment of the state change and may be C.TIME_UNSET if not
            // yet known.
            updatePlaybackState(collector, playbackState, it.duration)
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        player?.let {
            updateTracks(collector, it)
            collector.tracksInfo = tracksInfo(tracks)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero dimensions, as in VideoSize.UNKNOWN, are skipped.
        if (videoSize.height > 0 && videoSize.width > 0) {
            collector.setVideoSize(0, 0f, videoSize.width, videoSize.height)
        }
    }

    override fun onTimelineChanged(
        timeline: Timeline,
        @Player.TimelineChangeReason reason: Int
    ) {
        // Duration is taken from the first window of a non-empty timeline
        timeline.takeIf { it.windowCount > 0 }?.let {
            val window = Timeline.Window()
            it.getWindow(0, window)
            // The duration can be C.TIME_UNSET for an unknown length and is passed on unchanged.
            collector.setDuration(window.durationMs)
        }
    }

}

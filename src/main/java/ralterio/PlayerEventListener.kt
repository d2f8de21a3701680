/*
 * Mirrors Media3 player callbacks into a PlayerStateStore, with each handler replacing one or more
 * fields through updateState on a copied state. It also owns a PlayerStatePoller built from the
 * same player and store. Polling starts when the player reports it is playing and stops when it is
 * not, so the poller and these callbacks both write into one shared store.
 */
package ralterio

import app.player.RepeatMode
import app.player3.firstTrackOfType
import app.videoplayer2.PlayerStateStore
import tracks.TrackType
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks

internal class PlayerEventListener(
    player: PlayerController,
    videoPlayerStateStore: PlayerStateStore,
) : Player.Listener {

    val stateStore = videoPlayerStateStore

    /**
     * Created once per listener and shares the store passed to the constructor.
     */
    val playbackController = PlayerStatePoller(player, videoPlayerStateStore)

    fun pausePlayback() {
        playbackController.stopPolling()
    }

    fun resumePlayback() {
        playbackController.startPolling()
    }

    fun setPlaying(playing: Boolean) {
        if (playing) pausePlayback()
        else resumePlayback()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        stateStore.updateState { it.copy(playWhenReady = playWhenReady) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Values follow Media3's Player.STATE_* constants: 1 is idle, 2 buffering and 3 ready; 4
        // (ended) matches no branch and leaves the store unchanged.
        when (playbackState) {
            2 ->
                stateStore.updateState { it.copy(isLoading = true) }
            // Ready also clears the isLoading flag set during buffering, so a buffering-then-ready
            // sequence ends with isLoading false.
            3 ->
                stateStore.updateState { it.copy(isPrepared = true, isLoading = false) }
            1 -> stateStore.updateState { it.copy(isPrepared = false) }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Polling is tied to isPlaying, so periodic position updates stop whenever playback pauses
        // or stalls.
        if (isPlaying) playbackController.startPolling()
        else playbackController.stopPolling()
        stateStore.updateState { it.copy(isPlaying = isPlaying) }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        stateStore.updateState { it.copy(repeatMode = RepeatMode.fromValue(repeatMode)) }
    }

    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        // Both fields are overwritten on every tracks change, so a selection from an earlier
        // Tracks object never survives.
        val selectedAudioTrack = tracks.firstTrackOfType(TrackType.Audio)
        val selectedTextTrack = tracks.firstTrackOfType(TrackType.Text)
        stateStore.updateState {
            it.copy(selectedAudioTrack = selectedAudioTrack, selectedTextTrack = selectedTextTrack)
        }
    }

    override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(old, new, reason)
        // Only a discontinuity with reason 1 updates the stored position
        if (reason != 1) return
        stateStore.updateState { it.copy(currentPosition = new.positionMs) }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
        // A null error, reported when the error clears, sets errorString back to null through the
        // safe call.
        stateStore.updateState { it.copy(errorString = error?.toString()) }
    }

}

package ralterio

import app.player.RepeatMode
import app.player3.firstTrackOfType
import app.videoplayer2.PlayerStateStore
import tracks.TrackType
import x4.h0_2
import x4.j0_2
import x4.s0_2

/**
 * Mirrors player callbacks into the state store. Each override calls super first, then writes one
 * copied state.
 */
internal class PlayerEventListener(
    player: PlayerController,
    videoPlayerStateStore: PlayerStateStore,
) : j0_2.d_2 {

    val stateStore = videoPlayerStateStore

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

    override fun i0(playWhenReady: Boolean, reason: Int) {
        super.i0(playWhenReady, reason)
        stateStore.updateState { it.copy(playWhenReady = playWhenReady) }
    }

    /**
     * Other states leave the store unchanged. isLoading stays true until state 3 clears it.
     */
    override fun P(playbackState: Int) {
        super.P(playbackState)
        when (playbackState) {
            2 ->
                stateStore.updateState { it.copy(isLoading = true) }
            3 ->
                stateStore.updateState { it.copy(isPrepared = true, isLoading = false) }
            1 -> stateStore.updateState { it.copy(isPrepared = false) }
        }
    }

    /**
     * Polling runs only while playing, and is toggled before isPlaying is stored.
     */
    override fun q0(isPlaying: Boolean) {
        super.q0(isPlaying)
        if (isPlaying) playbackController.startPolling()
        else playbackController.stopPolling()
        stateStore.updateState { it.copy(isPlaying = isPlaying) }
    }

    override fun a0(repeatMode: Int) {
        super.a0(repeatMode)
        stateStore.updateState { it.copy(repeatMode = RepeatMode.fromValue(repeatMode)) }
    }

    override fun V(tracks: s0_2) {
        super.V(tracks)
        val selectedAudioTrack = tracks.firstTrackOfType(TrackType.Audio)
        val selectedTextTrack = tracks.firstTrackOfType(TrackType.Video)
        stateStore.updateState {
            it.copy(selectedAudioTrack = selectedAudioTrack, selectedTextTrack = selectedTextTrack)
        }
    }

    override fun O(old: j0_2.e_2, new: j0_2.e_2, reason: Int) {
        super.O(old, new, reason)
        // Only a discontinuity with reason 1 updates the stored position
        if (reason != 1) return
        stateStore.updateState { it.copy(currentPosition = new.g) }
    }

    /**
     * A null error clears errorString.
     */
    override fun W(error: h0_2?) {
        super.W(error)
        stateStore.updateState { it.copy(errorString = error?.toString()) }
    }

}

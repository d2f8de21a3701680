/*
 * Builds a TrackConfiguration once the player is prepared. execute moves to the io scheduler and
 * suspends until the PlayerStateStore's state flow emits a prepared state. Only then does it read
 * the closed-captions preference and the player's current tracks. The result pairs the caption
 * flag with the selected and available audio and text tracks.
 */
package videoplayer.usecases

import app.logging.Schedulers
import app.videoplayer2.PlayerStateStore
import repository.PreferencesDataStore
import repository.VideoPlayerRepository
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import tracks.TrackConfiguration
import usecase.SimpleUseCase

class PreparePlayer(
    private val videoPlayerRepository: VideoPlayerRepository,
    private val preferencesDataStore: PreferencesDataStore,
    private val videoPlayerStateStore: PlayerStateStore,
    private val coroutineContexts: Schedulers
) : SimpleUseCase<PreparePlayer.PreparePlayerParams, TrackConfiguration>() {

    override suspend fun execute(params: PreparePlayerParams): TrackConfiguration =
        withContext(coroutineContexts.ioScheduler) {
            // Tracks are read only after a prepared state has been seen, never before.
            awaitPreparedState()

            val enabled = preferencesDataStore.isClosedCaptionsEnabled()
            val tracks = videoPlayerRepository.videoPlayer.getTracks()

            // Arguments are positional, in this order: caption flag, selected audio, selected
            // text, available audio, available text.
            TrackConfiguration(
                enabled,
                tracks.selectedAudioTrack,
                tracks.selectedTextTrack,
                tracks.availableAudioTracks,
                tracks.availableTextTracks
            )
        }

    // Suspends until the player reports a prepared state.
    private suspend fun awaitPreparedState() {
        // filter plus first returns at the first state with isPrepared set and then stops
        // collecting; if no such state ever arrives, execute stays suspended.
        videoPlayerStateStore.stateFlow
            .filter { state -> state.isPrepared }
            .first()
    }

    class PreparePlayerParams
}

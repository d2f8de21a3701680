/*
 * Holds the latest player state in a one-slot replay flow. New collectors see the current value at
 * once, and updates replace it without suspending.
 */
package app.videoplayer2

import app.player.VideoPlayerState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class PlayerStateStore {

    private val mutableState = MutableSharedFlow<VideoPlayerState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val stateFlow: SharedFlow<VideoPlayerState> = mutableState

    val currentState: VideoPlayerState
        get() = stateFlow.replayCache.firstOrNull() ?: VideoPlayerState()

    fun updateState(update: (VideoPlayerState) -> VideoPlayerState) {
        val currentState = currentState
        val updatedState = update(currentState)

        // Because the buffer drops its oldest value, this emit does not fail, and the new state
        // replaces the old one.
        mutableState.tryEmit(updatedState)
    }
}

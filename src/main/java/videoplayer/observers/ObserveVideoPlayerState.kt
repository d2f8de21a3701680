/*
 * Wraps the repository's player-state flow in a use case that callers invoke.
 */
package videoplayer.observers

import app.player.VideoPlayerState
import kotlinx.coroutines.flow.Flow
import repository.VideoPlayerRepository

/**
 * The player's state as it changes.
 */
class ObserveVideoPlayerState(
    private val videoPlayerRepository: VideoPlayerRepository
) {
    /**
     * Returns the repository's flow unchanged.
     */
    operator fun invoke(): Flow<VideoPlayerState> = videoPlayerRepository.getVideoPlayerStateFlow()
}

/*
 * Returns the Player that the repository's getPlaybackEvents gives, takes a params class with no
 * members, and runs on the caller's coroutine context.
 */
package videoplayer.usecases

import androidx.media3.common.Player
import repository.VideoPlayerRepository
import usecase.SimpleUseCase

class GetPlayerState(
    private val videoPlayerRepository: VideoPlayerRepository
) : SimpleUseCase<GetPlayerState.GetPlayerStateParams, Player>() {

    override suspend fun execute(params: GetPlayerStateParams): Player =
        videoPlayerRepository.getPlaybackEvents()

    class GetPlayerStateParams
}

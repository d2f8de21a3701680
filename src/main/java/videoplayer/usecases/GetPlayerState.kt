package videoplayer.usecases

import repository.VideoPlayerRepository
import usecase.SimpleUseCase

class GetPlayerState(
    private val videoPlayerRepository: VideoPlayerRepository
) : SimpleUseCase<GetPlayerState.GetPlayerStateParams, PlayerState>() {

    /**
     * Params carries no data; the state comes straight from the repository on every call.
     */
    override suspend fun execute(params: GetPlayerStateParams): PlayerState =
        videoPlayerRepository.getPlayerState()

    class GetPlayerStateParams
}

package videoplayer.usecases

import repository.VideoPlayerRepository
import usecase.SimpleUseCase

class GetSubtitles(
    private val videoPlayerRepository: VideoPlayerRepository
) : SimpleUseCase<GetSubtitles.GetSubtitlesParams, List<Caption>>() {

    /**
     * The list is returned as the repository gives it; Params is never read.
     */
    override suspend fun execute(params: GetSubtitlesParams): List<Caption> =
        videoPlayerRepository.getSubtitles()

    abstract class GetSubtitlesParams
}

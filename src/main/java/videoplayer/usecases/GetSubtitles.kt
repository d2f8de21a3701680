/*
 * Returns the text tracks of the repository's videoPlayer as a list of Track; execute never reads
 * the params value.
 */
package videoplayer.usecases

import repository.VideoPlayerRepository
import tracks.Track
import usecase.SimpleUseCase

class GetSubtitles(
    private val videoPlayerRepository: VideoPlayerRepository
) : SimpleUseCase<GetSubtitles.GetSubtitlesParams, List<Track>>() {

    override suspend fun execute(params: GetSubtitlesParams): List<Track> =
        videoPlayerRepository.videoPlayer.textTracks

    abstract class GetSubtitlesParams
}

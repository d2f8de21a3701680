/*
 * Returns the PlayerView the repository holds; execute does not read its params, whose class has
 * no members, and does not switch coroutine context.
 */
package videoplayer.usecases

import androidx.media3.ui.PlayerView
import repository.VideoPlayerRepository
import usecase.SimpleUseCase

class GetPlaybackSettings(
    private val videoPlayerRepository: VideoPlayerRepository
) : SimpleUseCase<GetPlaybackSettings.GetPlaybackSettingsParams, PlayerView>() {

    override suspend fun execute(params: GetPlaybackSettingsParams): PlayerView =
        videoPlayerRepository.getPlayerView()

    class GetPlaybackSettingsParams
}

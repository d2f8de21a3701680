package videoplayer.usecases

import repository.VideoPlayerRepository
import usecase.SimpleUseCase

class GetPlaybackSettings(
    private val videoPlayerRepository: VideoPlayerRepository
) : SimpleUseCase<GetPlaybackSettings.GetPlaybackSettingsParams, PlaybackSettings>() {

    /**
     * Params carries no data; the settings are read from the repository on every call, never
     * cached here.
     */
    override suspend fun execute(params: GetPlaybackSettingsParams): PlaybackSettings =
        videoPlayerRepository.getPlaybackSettings()

    class GetPlaybackSettingsParams
}

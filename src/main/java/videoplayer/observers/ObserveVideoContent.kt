package videoplayer.observers

import app.player.VideoContent
import kotlinx.coroutines.flow.Flow
import repository.VideoPlayerRepository

/**
 * The item loaded in the player, each time another one is loaded.
 */
class ObserveVideoContent(
    private val videoPlayerRepository: VideoPlayerRepository
) {
    operator fun invoke(): Flow<VideoContent> = videoPlayerRepository.getContentFlow()
}

/*
 * Hands a VideoPlayerConfig to the repository's videoContentLoader and runs the load on the io
 * scheduler from Schedulers, not on the caller's dispatcher.
 */
package videoplayer.usecases

import app.logging.Schedulers
import app.player.VideoPlayerConfig
import repository.VideoPlayerRepository
import kotlinx.coroutines.withContext
import usecase.UseCase

class ApplyPlayerConfig(
    private val videoPlayerRepository: VideoPlayerRepository,
    private val coroutineContexts: Schedulers
) : UseCase<ApplyPlayerConfig.Params, Unit>() {

    override suspend fun execute(params: Params) {
        withContext(coroutineContexts.ioScheduler) {
            videoPlayerRepository.videoContentLoader.load(params.config)
        }
    }

    /**
     * Wraps the one config that execute passes on.
     */
    data class Params(val config: VideoPlayerConfig)
}

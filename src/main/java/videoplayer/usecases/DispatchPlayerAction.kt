package videoplayer.usecases

import app.player.PlayerAction
import app.player.VideoContent
import kotlinx.coroutines.flow.SharedFlow
import repository.VideoPlayerRepository
import usecase.UseCase

class DispatchPlayerAction(
    private val videoPlayerRepository: VideoPlayerRepository
) : UseCase<DispatchPlayerAction.Params, Unit>() {

    override suspend fun execute(params: Params) {
        with(videoPlayerRepository.videoPlayerController) {
            // This when is the with block's value, so it must cover every PlayerAction. Only
            // PauseAction and SeekAction read fromUser.
            when (params.action) {
                PlayerAction.PlayAction -> play()
                PlayerAction.PauseAction -> pause(params.fromUser)
                PlayerAction.TogglePlaybackAction -> togglePlayback()
                PlayerAction.StopAction -> stop()
                PlayerAction.ReleaseAction -> release()
                is PlayerAction.SeekAction -> seekTo(params.action.positionMs, params.fromUser)
                is PlayerAction.FastForwardAction -> fastForward(params.action.intervalMs)
                is PlayerAction.RewindAction -> rewind(params.action.intervalMs)
            }
        }
    }

    /** The source of the video that the player holds, if any. */
    fun playingUrl(): String? = (videoPlayerRepository.getContentFlow() as? SharedFlow<VideoContent>)?.replayCache?.firstOrNull()?.sourceUrl

    /** The view models' name for [execute]. */
    suspend fun dispatchAction(params: Params) = execute(params)

    /**
     * fromUser defaults to true, so a caller that omits it marks a seek as user-driven.
     */
    data class Params(
        val action: PlayerAction,
        val fromUser: Boolean = true
    )
}

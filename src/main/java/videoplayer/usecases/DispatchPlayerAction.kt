package videoplayer.usecases

import app.player.PlayerAction
import repository.VideoPlayerRepository
import usecase.UseCase

class DispatchPlayerAction(
    private val videoPlayerRepository: VideoPlayerRepository
) : UseCase<DispatchPlayerAction.Params, Unit>() {

    override suspend fun execute(params: Params) {
        with(videoPlayerRepository.getPlayerControls()) {
            // This when is the with block's value, so it must cover every PlayerAction. Only
            // SeekAction reads fromUser.
            when (params.action) {
                PlayerAction.PlayAction -> play()
                PlayerAction.SeekAction -> seek(params.fromUser)
                PlayerAction.PauseAction -> pause()
                PlayerAction.StopAction -> stop()
                PlayerAction.ReleaseAction -> release()
                is PlayerAction.SetSpeedAction -> setSpeed(params.action.speed)
                is PlayerAction.SetVolumeAction -> setVolume(params.action.volume)
                is PlayerAction.SetSourceAction ->
                    setSource(params.action.videoContent, params.action.mimeType)
            }
        }
    }

    /**
     * fromUser defaults to true, so a caller that omits it marks a seek as user-driven.
     */
    data class Params(
        val action: PlayerAction,
        val fromUser: Boolean = true
    )
}

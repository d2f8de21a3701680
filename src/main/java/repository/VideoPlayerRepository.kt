package repository

import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.player.VideoContent
import app.player.VideoPlayerState
import kotlinx.coroutines.flow.Flow
import playerapi.PlayerControls
import playerapi.TrackSelector
import playerapi.VideoContentLoader
import playerapi.TracksProvider

/**
 * The player, its controls and track choice, and the state and content it plays, for the use cases.
 */
interface VideoPlayerRepository {
    val videoPlayer: TracksProvider
    val videoContentLoader: VideoContentLoader
    val videoPlayerController: PlayerControls
    val trackSelector: TrackSelector

    fun getPlayerView(): PlayerView
    fun getPlayerState(): VideoPlayerState
    fun getPlaybackEvents(): Player
    fun getContentFlow(): Flow<VideoContent>
    fun getVideoPlayerStateFlow(): Flow<VideoPlayerState>
}

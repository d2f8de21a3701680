/*
 * Bundles the player controller, content loader, controls, track selector and two stores behind
 * the repository interface, with every getter forwarding straight to one of them. View and
 * playback events come from the player controller, while content and player state come from the
 * stores' replayed flows.
 */
package app.videoplayer2

import ralterio.PlayerController
import playerapi.PlayerControls
import playerapi.TrackSelector
import playerapi.VideoContentLoader
import repository.VideoPlayerRepository

internal class PlayerComponents(
    override val videoPlayer: PlayerController,
    override val videoContentLoader: VideoContentLoader,
    override val videoPlayerController: PlayerControls,
    private val videoContentStore: VideoContentStore,
    private val videoPlayerStateStore: PlayerStateStore,
    override val trackSelector: TrackSelector
) : VideoPlayerRepository {
    override fun getPlayerView() = videoPlayer.getPlayerView()

    /**
     * Before any state update, this returns a fresh default state.
     */
    override fun getPlayerState() = videoPlayerStateStore.currentState

    override fun getPlaybackEvents() = videoPlayer.getPlayer()

    override fun getContentFlow() = videoContentStore.contentFlow

    override fun getVideoPlayerStateFlow() = videoPlayerStateStore.stateFlow
}

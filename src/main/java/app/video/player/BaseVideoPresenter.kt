/*
 * Gives analytics presenters live access to the current content and player state, read from the
 * stores on every property access, and forwards events built from them to the analytics handler.
 */
package app.video.player

import analytics.VideoEventHandler
import analytics.video.AnalyticsEvent
import app.player.VideoContent
import app.player.VideoPlayerState
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import java.util.concurrent.TimeUnit

internal abstract class BaseVideoPresenter(
    private val playerStateStore: PlayerStateStore,
    private val contentStore: VideoContentStore,
    private val analytics: VideoEventHandler
) : VideoPlaybackInfo {

    /**
     * Falls back to a new default VideoContent when the store holds none, so event builders never
     * receive null content.
     */
    val videoContent: VideoContent
        get() = contentStore.content ?: VideoContent()

    val playerState: VideoPlayerState
        get() = playerStateStore.currentState

    val currentDateTime: LocalDateTime
        get() = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())

    /**
     * Reads the player state and content once per call and passes that snapshot to the builder.
     */
    protected fun dispatchEvent(eventProvider: (VideoPlayerState, VideoContent) -> AnalyticsEvent) {
        analytics.handle(eventProvider(playerState, videoContent))
    }

    override val contentId: Int?
        get() =  videoContent.credits

    override val durationSeconds: Int
        get() = playerState.durationSeconds

    /**
     * Truncates milliseconds to whole seconds, e.g. 90,500 ms gives 90.
     */
    override val playbackPosition: Int
        get() = TimeUnit.MILLISECONDS
            .toSeconds(playerState.currentPosition)
            .toInt()

}

/*
 * Builds a LoveSceneEvent from the current player state and video content through the inherited
 * dispatchEvent, tagging it with the scene found active at the current playback position. A null
 * content id, series title or slug becomes an empty string, and the session id is always an empty
 * string.
 */
package app.video.player

import analytics.EventSink
import analytics.video.LoveSceneEvent
import app.model.findActiveScene
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore

internal class VideoAdActionsImpl(
    videoPlayerStateStore: PlayerStateStore,
    videoContentStore: VideoContentStore,
    videoAnalytics: EventSink
) : BaseVideoPresenter(videoPlayerStateStore, videoContentStore, videoAnalytics),
    VideoAdActions, VideoAdActions.Analytics {

    /**
     * flush just calls onAdEvent, so it sends the same event.
     */
    override fun flush() = onAdEvent()

    override fun onAdEvent() {
        dispatchEvent { videoPlayerState, videoContent ->
            LoveSceneEvent(
                /* content_id         = */ videoContent.contentId.orEmpty(),
                /* moment_id          = */ videoContent.scenesData.findActiveScene(videoPlayerState.currentPositionSeconds).id,
                /* playtime_seconds   = */ videoPlayerState.currentPositionSeconds,
                /* video_title        = */ videoContent.seriesTitle.orEmpty(),
                /* video_url_id       = */ videoContent.contentSlug.orEmpty(),
                /* session_id         = */ ""
            )
        }
    }
}

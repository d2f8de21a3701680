/*
 * Reports ad start and completion to analytics, each event built through dispatchEvent from the
 * player state and content current at the moment of the call.
 */
package app.video.player

import analytics.VideoEventHandler
import analytics.video.LoadType
import analytics.video.VideoAdCompletedEvent
import analytics.video.VideoAdStartedEvent
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore

internal class VideoControlPresenter(
    playerStateStore: PlayerStateStore,
    contentStore: VideoContentStore,
    analytics: VideoEventHandler
) : BaseVideoPresenter(playerStateStore, contentStore, analytics),
    VideoControlActions {

    /**
     * Tagged with LoadType.Dynamic; podLength and podPosition come from the ad group length and
     * index, position and totalLength are in seconds, and a missing creator or episode title
     * becomes an empty string.
     */
    override fun sendStartEvent() {
        dispatchEvent { playerState, content ->
            VideoAdStartedEvent(
                audioLocale = playerState.audioLocale,
                captionLocale = playerState.captionLocale,
                loadType = LoadType.Dynamic,
                podLength = playerState.adGroupLength,
                podPosition = playerState.adGroupIndex,
                position = playerState.currentPositionSeconds,
                publisher = content.creator.orEmpty(),
                title = content.episodeTitle.orEmpty(),
                totalLength = playerState.durationSeconds,
                type = playerState.adType
            )
        }
    }

    /**
     * Carries the same fields as the start event plus sessionId, so the two mappings stay in step
     * only if edited together.
     */
    override fun sendStopEvent() {
        dispatchEvent { playerState, content ->

            VideoAdCompletedEvent(
                audioLocale = playerState.audioLocale,
                captionLocale = playerState.captionLocale,
                loadType = LoadType.Dynamic,
                podLength = playerState.adGroupLength,
                podPosition = playerState.adGroupIndex,
                position = playerState.currentPositionSeconds,
                publisher = content.creator.orEmpty(),
                sessionId = "",
                title = content.episodeTitle.orEmpty(),
                totalLength = playerState.durationSeconds,
                type = playerState.adType
            )
        }
    }
}

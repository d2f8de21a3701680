/*
 * Reports content playback milestones (resume, seek, pause, end) to analytics, each as a different
 * event type built from the same set of content and player fields. Every method hands a builder
 * lambda to dispatchEvent, which supplies the player state and content read at that moment, so the
 * event reflects the stores as they stand when the method is called. Missing values are replaced
 * with fixed defaults rather than left null, and the four builders repeat identical field
 * mappings.
 */
package app.video.player

import analytics.VideoEventHandler
import analytics.video.VideoContentCompletedEvent
import analytics.video.VideoContentStartedEvent
import analytics.video.VideoContentViewedEvent
import analytics.video.VideoCreditsStartedEvent
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore

/**
 * Holds no state beyond the inherited stores; each call reads fresh state, so the methods carry no
 * ordering requirement of their own.
 */
internal class VideoEventPresenter(
    playerStateStore: PlayerStateStore,
    contentStore: VideoContentStore,
    analytics: VideoEventHandler
) : BaseVideoPresenter(playerStateStore, contentStore, analytics),
    VideoEventActions {

    /**
     * Maps resume to VideoContentStartedEvent. When the content has no air date, airdate falls
     * back to currentDateTime, the clock's current time in the device time zone, so it records
     * when the event was sent.
     */
    override fun sendResumeEvent() {
        // Unknown bitrate becomes -1 and unknown framerate -1.0; a null live-stream flag counts as
        // false. Episode and season numbers are turned into text, so episode 3 gives "3" and null
        // gives an empty string.
        dispatchEvent { playerState, content ->
            VideoContentStartedEvent(
                airdate = content.airDate ?: currentDateTime,
                assetID = content.contentId.orEmpty(),
                audioLocale = playerState.audioLocale,
                bitrate = playerState.bitrate ?: -1,
                captionLocale = playerState.captionLocale,
                podId = content.podId,
                description = content.description.orEmpty(),
                episode = content.episodeNumber?.toString().orEmpty(),
                framerate = playerState.framerate ?: -1.0,
                fullEpisode = content.isFullEpisode,
                genre = content.genre,
                keywords = content.keywords,
                livestream = content.isLiveStream ?: false,
                channel = content.contentType,
                position = playerState.currentPositionSeconds,
                program = content.seriesTitle.orEmpty(),
                publisher = content.creator.orEmpty(),
                season = content.seasonNumber?.toString().orEmpty(),
                sessionId = "",
                title = content.episodeTitle.orEmpty(),
                totalLength = playerState.durationSeconds,
                videoPlayer = playerState.name
            )
        }
    }

    /**
     * A seek is reported as VideoCreditsStartedEvent; the payload is built exactly as in
     * sendResumeEvent, and position is the player's position in seconds at the moment of the call.
     */
    override fun sendSeekEvent() {
        dispatchEvent { playerState, content ->
            VideoCreditsStartedEvent(
                airdate = content.airDate ?: currentDateTime,
                assetID = content.contentId.orEmpty(),
                audioLocale = playerState.audioLocale,
                bitrate = playerState.bitrate ?: -1,
                captionLocale = playerState.captionLocale,
                podId = content.podId,
                description = content.description.orEmpty(),
                episode = content.episodeNumber?.toString().orEmpty(),
                framerate = playerState.framerate ?: -1.0,
                fullEpisode = content.isFullEpisode,
                genre = content.genre,
                keywords = content.keywords,
                livestream = content.isLiveStream ?: false,
                channel = content.contentType,
                position = playerState.currentPositionSeconds,
                program = content.seriesTitle.orEmpty(),
                publisher = content.creator.orEmpty(),
                season = content.seasonNumber?.toString().orEmpty(),
                sessionId = "",
                title = content.episodeTitle.orEmpty(),
                totalLength = playerState.durationSeconds,
                videoPlayer = playerState.name
            )
        }
    }

    /**
     * A pause is reported as VideoContentViewedEvent with the same field mapping and defaults as
     * the other three methods.
     */
    override fun sendPauseEvent() {
        dispatchEvent { playerState, content ->
            VideoContentViewedEvent(
                airdate = content.airDate ?: currentDateTime,
                assetID = content.contentId.orEmpty(),
                audioLocale = playerState.audioLocale,
                bitrate = playerState.bitrate ?: -1,
                captionLocale = playerState.captionLocale,
                podId = content.podId,
                description = content.description.orEmpty(),
                episode = content.episodeNumber?.toString().orEmpty(),
                framerate = playerState.framerate ?: -1.0,
                fullEpisode = content.isFullEpisode,
                genre = content.genre,
                keywords = content.keywords,
                livestream = content.isLiveStream ?: false,
                channel = content.contentType,
                position = playerState.currentPositionSeconds,
                program = content.seriesTitle.orEmpty(),
                publisher = content.creator.orEmpty(),
                season = content.seasonNumber?.toString().orEmpty(),
                sessionId = "",
                title = content.episodeTitle.orEmpty(),
                totalLength = playerState.durationSeconds,
                videoPlayer = playerState.name
            )
        }
    }

    /**
     * The end of playback is reported as VideoContentCompletedEvent; position and totalLength are
     * both in seconds, e.g. position 600 against totalLength 1800 when sent a third of the way in.
     */
    override fun sendEndEvent() {
        // Any change to the field mapping has to be repeated in all four builders in this class to
        // keep the events consistent.
        dispatchEvent { playerState, content ->
            VideoContentCompletedEvent(
                airdate = content.airDate ?: currentDateTime,
                assetID = content.contentId.orEmpty(),
                audioLocale = playerState.audioLocale,
                bitrate = playerState.bitrate ?: -1,
                captionLocale = playerState.captionLocale,
                podId = content.podId,
                description = content.description.orEmpty(),
                episode = content.episodeNumber?.toString().orEmpty(),
                framerate = playerState.framerate ?: -1.0,
                fullEpisode = content.isFullEpisode,
                genre = content.genre,
                keywords = content.keywords,
                livestream = content.isLiveStream ?: false,
                channel = content.contentType,
                position = playerState.currentPositionSeconds,
                program = content.seriesTitle.orEmpty(),
                publisher = content.creator.orEmpty(),
                season = content.seasonNumber?.toString().orEmpty(),
                sessionId = "",
                title = content.episodeTitle.orEmpty(),
                totalLength = playerState.durationSeconds,
                videoPlayer = playerState.name
            )
        }
    }
}

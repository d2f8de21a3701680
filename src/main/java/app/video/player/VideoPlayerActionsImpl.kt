/*
 * Turns player callbacks into analytics events: each override except onSeek passes a lambda to the
 * inherited dispatchEvent, and that lambda receives the current player state and video content and
 * builds one event from them. The playback events share one field set with ad and pod ids,
 * bitrate, frame rate, dropped frames, position, duration, volume, quality and name. onFail adds
 * the error text and onPause adds the pause-screen ad fields. selectScene builds a smaller event
 * after looking the scene up by id, and session_id is always null.
 */
package app.video.player

import analytics.EventSink
import analytics.video.SceneSelectedEvent
import analytics.video.VideoPlaybackBufferCompletedEvent
import analytics.video.VideoPlaybackBufferStartedEvent
import analytics.video.VideoPlaybackCompletedEvent
import analytics.video.VideoPlaybackExitedEvent
import analytics.video.VideoPlaybackInterruptedEvent
import analytics.video.VideoPlaybackPausedEvent
import analytics.video.VideoPlaybackResumedEvent
import analytics.video.VideoPlaybackStartedEvent
import analytics.video.VideoQualityUpdatedEvent
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore

/**
 * Each callback maps the player state and content handed to the dispatchEvent lambda onto one
 * analytics event. A missing bitrate is sent as -1 and a missing frame rate as -1.0, so these
 * fields are never null. A null adEnabled or isLiveStream counts as false, because only an
 * explicit true passes the == true test. A null quality is sent as an empty string.
 */
internal class VideoPlayerActionsImpl(
    videoPlayerStateStore: PlayerStateStore,
    videoContentStore: VideoContentStore,
    videoAnalytics: EventSink
) : BaseVideoPresenter(videoPlayerStateStore, videoContentStore, videoAnalytics),
    VideoPlayerActions {

    /**
     * Reports a play as VideoPlaybackResumedEvent, while VideoPlaybackStartedEvent is sent only by
     * onReady. is_full_screen is sent as null here, as in onFail, onPause, onStop and
     * trackQualityChange, while trackBufferStart, trackBufferEnd, onContentCleared and onReady
     * read it from videoPlayerState.isFullScreen.
     */
    override fun onPlay() {
        // Ad, pod and content ids, quality and the live flag come from videoContent, while
        // bitrate, frame rate, dropped frames, position, duration, volume and name come from
        // videoPlayerState; the ad and pod values are passed through as they are, without
        // defaults.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackResumedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen    = */ null,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Builds the same fields as onPlay plus playback_errorMsg, which carries reason unchanged;
     * nothing checks the text, so an empty reason gives an empty error message in the event.
     */
    override fun onFail(reason: String) {
        // The lambda captures reason, so each failure's own message goes into its event whenever
        // dispatchEvent runs the lambda.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackInterruptedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen    = */ null,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playback_errorMsg = */ reason,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Adds two pause-screen ad fields to the shared set: the ad's cloudinaryPath goes into
     * pause_screen_ad_name and its id into pause_screen_ad_position, so the event field names do
     * not match the property names and the pairing must be kept in this order.
     */
    override fun onPause() {
        // When pauseScreenAd is null, the ?. calls give null for both pause-screen fields and the
        // rest of the pause event is built as usual, so a pause with no ad still produces an
        // event.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackPausedEvent(
                /* ad_assetId               = */ videoContent.adAssetID,
                /* ad_assetIds              = */ videoContent.adAssetIDs,
                /* ad_enabled               = */ videoContent.adEnabled == true,
                /* ad_podId                 = */ videoContent.adPodId,
                /* ad_podIds                = */ videoContent.adPodIds,
                /* ad_type                  = */ videoContent.adType,
                /* bit_rate                 = */ videoPlayerState.bitrate ?: -1,
                /* content_id               = */ videoContent.contentId,
                /* content_ids              = */ videoContent.contentIds,
                /* dynamic_pod_id           = */ videoContent.podId,
                /* dynamic_pod_ids          = */ videoContent.podIds,
                /* dropped_frames           = */ videoPlayerState.droppedFrames,
                /* frame_rate               = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen           = */ null,
                /* is_live                  = */ videoContent.isLiveStream == true,
                /* pause_screen_ad_name     = */ videoPlayerState.pauseScreenAd?.cloudinaryPath,
                /* pause_screen_ad_position = */ videoPlayerState.pauseScreenAd?.id,
                /* playtime_seconds         = */ videoPlayerState.currentPositionSeconds,
                /* quality                  = */ videoContent.quality.orEmpty(),
                /* session_id               = */ null,
                /* volume_percentage        = */ videoPlayerState.volumePercent,
                /* video_completed          = */ null,
                /* video_length             = */ videoPlayerState.durationSeconds,
                /* video_name               = */ videoPlayerState.name
            )
        }
    }

    /**
     * Reports the scene whose id is sceneId.
     */
    override fun selectScene(sceneId: Long) {
        // Scene ids in scenesData are compared as strings, so sceneId is turned into its decimal
        // text first: sceneId 42 matches a scene whose id is "42", but not "042" or " 42". find
        // returns the first match, so if two scenes share an id, the earlier one in the list is
        // reported.
        dispatchEvent { videoPlayerState, videoContent ->
            val sceneData = videoContent.scenesData.find { it.id == sceneId.toString() }
            // With no matching scene, sceneData is null and both scene_id and scene_name are sent
            // as empty strings, not the requested sceneId. origin is the fixed text "scene
            // selected", and this event carries no ad, pod, dropped-frame, volume, duration,
            // quality or live fields, only bitrate, frame rate, content ids, position and name.
            SceneSelectedEvent(
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* origin            = */ "scene selected",
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* scene_id          = */ sceneData?.id.orEmpty(),
                /* scene_name        = */ sceneData?.title.orEmpty(),
                /* session_id        = */ null,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Reports leaving playback as VideoPlaybackExitedEvent with the same field set and the same
     * sources as onPlay, including the null is_full_screen; only the event type tells the two
     * apart.
     */
    override fun onStop() {
        // The exit event takes all its values from the stores at the time the lambda runs; onStop
        // has no parameters, so nothing about why playback stopped is sent.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackExitedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen    = */ null,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Sends VideoQualityUpdatedEvent with the shared field set; the quality is read from
     * videoContent.quality and bitrate and frame rate from the player state, so the event reflects
     * whatever the stores hold when the lambda runs, not a value passed in.
     */
    override fun trackQualityChange() {
        dispatchEvent { videoPlayerState, videoContent ->
            VideoQualityUpdatedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen    = */ null,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Marks the start of buffering with VideoPlaybackBufferStartedEvent; unlike onPlay, it reads
     * is_full_screen from the player state, so the event records whether the player was full
     * screen when buffering began.
     */
    override fun trackBufferStart() {
        // dropped_frames, volume_percentage and video_length are passed without defaults, unlike
        // bitrate and frame rate, so whatever the player state holds for them goes into the event
        // as it is.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackBufferStartedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen    = */ videoPlayerState.isFullScreen,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name,
            )
        }
    }

    /**
     * Pairs with trackBufferStart and carries the same fields, but this class keeps no state
     * between calls, so it does not match a completed event to an earlier started one.
     */
    override fun trackBufferEnd() {
        // The full-screen argument is labelled full_screen rather than is_full_screen here and in
        // onContentCleared, but it is still filled from videoPlayerState.isFullScreen.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackBufferCompletedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* full_screen       = */ videoPlayerState.isFullScreen,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Reports clearing the content as VideoPlaybackCompletedEvent; video_completed is still null
     * here, as in every event in this class that has the field, so the event type, not that field,
     * marks completion.
     */
    override fun onContentCleared() {
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackCompletedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* full_screen       = */ videoPlayerState.isFullScreen,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * Sends VideoPlaybackStartedEvent, the only start event in this class, with is_full_screen
     * taken from the player state; onPlay sends the resumed event instead.
     */
    override fun onReady() {
        // As in every event here, session_id is sent as null, whereas VideoAdActionsImpl sends an
        // empty string for its session id.
        dispatchEvent { videoPlayerState, videoContent ->
            VideoPlaybackStartedEvent(
                /* ad_assetId        = */ videoContent.adAssetID,
                /* ad_assetIds       = */ videoContent.adAssetIDs,
                /* ad_enabled        = */ videoContent.adEnabled == true,
                /* ad_podId          = */ videoContent.adPodId,
                /* ad_podIds         = */ videoContent.adPodIds,
                /* ad_type           = */ videoContent.adType,
                /* bit_rate          = */ videoPlayerState.bitrate ?: -1,
                /* content_id        = */ videoContent.contentId,
                /* content_ids       = */ videoContent.contentIds,
                /* dynamic_pod_id    = */ videoContent.podId,
                /* dynamic_pod_ids   = */ videoContent.podIds,
                /* dropped_frames    = */ videoPlayerState.droppedFrames,
                /* frame_rate        = */ videoPlayerState.framerate ?: -1.0,
                /* is_full_screen    = */ videoPlayerState.isFullScreen,
                /* is_live           = */ videoContent.isLiveStream == true,
                /* playtime_seconds  = */ videoPlayerState.currentPositionSeconds,
                /* quality           = */ videoContent.quality.orEmpty(),
                /* session_id        = */ null,
                /* volume_percentage = */ videoPlayerState.volumePercent,
                /* video_completed   = */ null,
                /* video_length      = */ videoPlayerState.durationSeconds,
                /* video_name        = */ videoPlayerState.name
            )
        }
    }

    /**
     * No analytics event is defined for a seek; the next event carries the new position.
     */
    override fun onSeek(positionSeconds: Long) = Unit
}

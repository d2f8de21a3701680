/*
 * Turns ExoPlayer analytics callbacks and a once-per-second polling loop into calls on three
 * action interfaces, while writing frame rate, bitrate and resized content into the stores.
 * Polling runs only while the player reports playing: onIsPlayingChanged starts the loop on true
 * and cancels it on false. Each tick reads duration, position and a threshold from
 * contentAnalytics, and pairs of boolean flags make each event fire once per change rather than on
 * every tick. reset clears those flags and the idle counter and stops polling, so the one-shot
 * events can fire again.
 */
package mux.stats

import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import app.player.VideoContent
import app.video.player.VideoControlActions
import app.video.player.VideoEventActions
import app.video.player.VideoPlayerActions
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PlaybackEventListener(
    private val videoContentStore: VideoContentStore,
    private val videoPlayerStateStore: PlayerStateStore,
    private val playbackAnalytics: VideoPlayerActions,
    private val contentAnalytics: VideoEventActions,
    private val adAnalytics: VideoControlActions,
) : PlaybackListener {
    /**
     * wasPaused and wasBuffering toggle as a pair: whenever isPlaying flips, the matching flag is
     * set and the other cleared, so stop and end events alternate.
     */
    private var wasPaused = false

    private var wasPlaying = false

    private var wasBuffering = false

    private var wasSeeking = false

    /**
     * Set on buffering and cleared on ready, so a buffer end is only tracked after a buffer start.
     */
    private var audioFocusLost = false
    /**
     * Realtime in ms of the last bitrate-driven quality report; starting at zero lets the first
     * estimate report once realtimeMs passes 60,000.
     */
    private var lastReportTime: Long = 0

    /**
     * Reads isPlayingAd from the store's current state on every access, so each tick sees a fresh
     * value.
     */
    private val isPlaying: Boolean
        get() = videoPlayerStateStore.currentState.isPlayingAd

    private var sessionStarted = false
    private var viewTimeoutReached = false
    /**
     * Counts ticks that end not playing; it stops once viewTimeoutReached is set.
     */
    private var elapsedSeconds = 0
    private val scope = MainScope()
    private var pollingJob: Job? = null

    private fun startPollingLoop() {
        // Cancels any earlier loop so only one polls at a time.
        pollingJob?.cancel()
        pollingJob =
            scope.launch {
                val eventActions = contentAnalytics
                val controlActions = adAnalytics
                // Cancelling pollingJob ends the loop at its next delay, which checks for
                // cancellation; scope.isActive alone only turns false when the whole scope is
                // cancelled.
                while (scope.isActive) {
                    val total = eventActions.durationSeconds
                    val minutesWatched = eventActions.contentId
                    val currentTime = eventActions.playbackPosition

                    // After 30 non-playing ticks this fires sendPauseEvent once and freezes the
                    // counter.
                    if (elapsedSeconds >= 30 && !viewTimeoutReached) {
                        viewTimeoutReached = true
                        eventActions.sendPauseEvent()
                    }

                    // Position must lie in 1..total inclusive; at 0 or past the duration the start
                    // and resume pair is skipped.
                    if (currentTime in 1..total) {
                        if (!wasPlaying && isPlaying) {
                            wasPlaying = true
                            wasSeeking = false
                            controlActions.sendStartEvent()
                        }
                        if (!wasSeeking && !isPlaying) {
                            wasSeeking = true
                            wasPlaying = false
                            eventActions.sendResumeEvent()
                        }
                    }

                    if (!wasPaused && isPlaying) {
                        wasPaused = true
                        wasBuffering = false
                        controlActions.sendStopEvent()
                    }
                    if (!wasBuffering && !isPlaying) {
                        wasBuffering = true
                        wasPaused = false
                        eventActions.sendEndEvent()
                    }
                    // Fires once per reset, when currentTime reaches minutesWatched. A null
                    // minutesWatched never fires it.
                    if (minutesWatched != null && currentTime >= minutesWatched && !sessionStarted) {
                        sessionStarted = true
                        eventActions.sendSeekEvent()
                    }
                    delay(TimeUnit.SECONDS.toMillis(1))
                    if (!isPlaying && !viewTimeoutReached) elapsedSeconds++
                }
            }
    }

    // handle different play modes (audio focus, headphone unplug)
    // other pause modes covered by poller
    override fun onPlayWhenReadyChanged(
        eventTime: EventTime,
        playWhenReady: Boolean,
        reason: Int,
    ) = when (reason) {
        // Audio focus loss and becoming noisy both map to onPause; every other reason is ignored.
        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> {
            playbackAnalytics.onPause()
        }

        Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> {
            playbackAnalytics.onPause()
        }

        else -> {}
    }

    override fun onPlaybackStateChanged(
        eventTime: EventTime,
        playbackState: Int,
    ) {
        super.onPlaybackStateChanged(eventTime, playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                // Ready only reports a buffer end if buffering was seen first.
                if (audioFocusLost) playbackAnalytics.trackBufferEnd()
                audioFocusLost = false
            }

            Player.STATE_BUFFERING -> {
                audioFocusLost = true
                playbackAnalytics.trackBufferStart()
            }

            else -> {}
        }
    }

    override fun onIsPlayingChanged(
        eventTime: EventTime,
        isPlaying: Boolean,
    ) {
        super.onIsPlayingChanged(eventTime, isPlaying)
        if (isPlaying) {
            startPollingLoop()
        } else {
            pollingJob?.cancel()
        }
    }

    /**  fired when video size changes */
    override fun onVideoSizeChanged(
        eventTime: EventTime,
        videoSize: VideoSize,
    ) {
        // With no stored content nothing is emitted and no quality change is tracked.
        val content = videoContentStore.content ?: return
        val (width, height) = videoSize.width to videoSize.height
        videoContentStore.emitContent(
            with(VideoContent) { content.withDefaults(width, height) },
        )
        playbackAnalytics.trackQualityChange()
    }

    /**  stores the framerate of the new video format */
    override fun onVideoInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        val framerate = format.frameRate
        // Non-positive frame rates, including an unknown rate, are stored as -1.0.
        videoPlayerStateStore.updateState { it.copy(framerate = if (framerate <= 0f) -1.0 else framerate.toDouble()) }
    }

    /**  called when BW changes, this counts as quality changed */
    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
        videoPlayerStateStore.updateState {
            it.copy(
                bitrate = bitrateEstimate.toInt(),
            )
        }
        // Throttles reports to one per minute: with lastReportTime 100,000, an estimate at 150,000
        // only updates bitrate, while one at 160,001 reports.
        if (lastReportTime + 60_000 < eventTime.realtimeMs) {
            playbackAnalytics.trackQualityChange()
            lastReportTime = eventTime.realtimeMs
        }
    }

    /**
     * audioFocusLost and lastReportTime are kept across reset.
     */
    override fun reset() {
        wasPaused = false
        wasPlaying = false
        wasBuffering = false
        wasSeeking = false
        sessionStarted = false
        viewTimeoutReached = false
        elapsedSeconds = 0
        pollingJob?.cancel()
    }
}

/*
 * Drives playback of a featured video and the visibility of its overlay. Each playVideo call first
 * resets the overlay, any scheduled action, the hide timer and the state collector. It then
 * publishes a player config and collects player state. The hide timer sets hideTimerElapsed after
 * hideDelay seconds, and only after that does the collector let playback hide the overlay.
 * onVideoEnd is scheduled through runAfterDelay, which keeps at most one pending action.
 */
package app.videoplayer.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.experiments.FeaturedConfig
import app.player.RepeatMode
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.player.VideoScale
import videoplayer.observers.ObserveVideoPlayerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FeaturedVideoViewModel(
    private val observeVideoPlayerState: ObserveVideoPlayerState,
    private val experimentFeaturedCarousel: FeaturedConfig,
) : ViewModel() {
    private var scheduledActionJob: Job? = null

    fun cancelScheduledAction() {
        scheduledActionJob?.cancel()
    }

    private var playbackJob: Job? = null

    fun cancelPlaybackJob() {
        playbackJob?.cancel()
    }

    private val playerState = MutableStateFlow<VideoPlayerConfig?>(null)
    val playerStateFlow: StateFlow<VideoPlayerConfig?> = playerState

    private val overlayVisible = MutableStateFlow(true)
    val overlayVisibleFlow: StateFlow<Boolean> = overlayVisible
    fun playVideo(
        url: String,
        isFeatured: Boolean,
        hideDelay: Int,
        hideDuration: Int,
        onVideoEnd: () -> Unit,
        autoLoop: Boolean,
        scalingMode: VideoScale
    ) {
        showOverlay()
        cancelScheduledAction()
        cancelHideTimer()
        cancelPlaybackJob()

        // For a non-featured call, only the reset runs, and playerState keeps whatever config it
        // already held.
        if (!isFeatured) return

        // An empty URL plays nothing; onVideoEnd is scheduled after the experiment's
        // autoTransitionDelay.
        if (url.isEmpty()) {
            runAfterDelay(experimentFeaturedCarousel.autoTransitionDelay, onVideoEnd)
            return
        }

        // This must be set before startHideTimer, because the timer reads the field when it
        // starts.
        hideDelaySeconds = hideDelay
        startHideTimer()

        val content = VideoContent(
            sourceUrl = url,
            startPositionMs = 0L,
            videoDurationSeconds = 0
        )

        val repeatMode = if (autoLoop) RepeatMode.ALL else RepeatMode.OFF
        playerState.value = VideoPlayerConfig(content, false, repeatMode = repeatMode, scalingMode = scalingMode)

        playbackJob = viewModelScope.launch {
            observeVideoPlayerState().collect { state ->
                // Once the hide timer has elapsed the overlay follows playback;
                // otherwise a non-looping video finishes near its end.
                when {
                    // Once playback hides the overlay, this branch stops matching until the
                    // end-of-video branch or another playVideo call shows it again.
                    overlayVisibleFlow.value && hideTimerElapsedFlow.value -> {
                        overlayVisible.value = !state.isPlaying
                    }
                    // With a 30-second duration, position 29.5 passes both checks. Every emission
                    // in that window reschedules onVideoEnd, so the hideDuration countdown
                    // restarts. Requiring a position above 1 keeps a duration of 0 from matching
                    // at the start.
                    !autoLoop
                            && state.currentPositionSeconds > 1
                            && state.currentPositionSeconds >= state.durationSeconds - 1 -> {
                        showOverlay()
                        runAfterDelay(hideDuration, onVideoEnd)
                    }
                }
            }
        }
    }

    /** Changes the current video's config, as the background player's form of [playVideo] does. */
    internal fun updatePlayerConfig(change: (VideoPlayerConfig) -> VideoPlayerConfig) {
        // If no config is set yet, the change is not applied and the value stays null.
        playerState.value = playerState.value?.let(change)
    }

    /** True while the video plays with its overlay hidden. */
    val isPlaying: StateFlow<Boolean> =
        overlayVisible.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, !overlayVisible.value)

    private var hideTimerJob: Job? = null
    private var hideDelaySeconds: Int = 0
    private val hideTimerElapsed = MutableStateFlow(false)
    val hideTimerElapsedFlow: StateFlow<Boolean> = hideTimerElapsed

    private fun runAfterDelay(seconds: Int, action: () -> Unit) {
        cancelScheduledAction()
        scheduledActionJob = viewModelScope.launch {
            // Multiplying by a Long keeps large second counts from overflowing Int.
            delay(seconds * 1000L)
            action()
        }
    }

    private fun cancelHideTimer() {
        hideTimerJob?.cancel()
        // Clearing the flag keeps a new collector from hiding the overlay before the new timer
        // elapses.
        hideTimerElapsed.value = false
    }

    private fun showOverlay() {
        overlayVisible.value = true
    }

    private fun startHideTimer() {
        hideTimerJob = viewModelScope.launch {
            delay(hideDelaySeconds * 1000L)
            hideTimerElapsed.value = true
        }
    }
}

/*
 * Draws the player overlay: an optional pause-screen CTA, an ad badge while an ad plays, and, when
 * no ad is active, a top header and a bottom control banner whose visibility follows the controls.
 * Visibility, scrubbing and loading flags come from the controls view model as Compose state. A
 * transition on the controls flag animates the banner's bottom padding between 64 and 0 dp. Banner
 * callbacks act on the playback and player view models and then hide the controls. Focus changes
 * on the banner's PIF button reach the caller through a delayed coroutine.
 */
package videoplayer.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Paging
import app.player.VideoPlayerConfig
import app.resources2.StringIds
import app.theme.screenPadding
import app.ui.text.styleLocal
import app.videoplayer.VideoPlayerViewModel
import app.videoplayer.ui.VideoPlaybackViewModel
import app.videoplayer.ui.VideoPlayerAnimatedVisibility
import app.videoplayer.ui.VideoPlayerControlsViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun VideoPlayerScreenControlsOverlay(
    config: VideoPlayerConfig,
    setCtaButtonFocus: (Boolean) -> Unit,
    navToPIF: (String) -> Unit,
    playerViewModel: VideoPlayerViewModel = koinViewModel(),
    contentViewModel: VideoPlayerControlsViewModel = koinViewModel(),
    playbackViewModel: VideoPlaybackViewModel = koinViewModel(),
) {
    // Reading these State values during composition subscribes the overlay, so each change in the
    // controls view model recomposes it.
    val controlsVisible = contentViewModel.controlsVisible.collectAsState()
    val scrubbingAllowed = contentViewModel.scrubbingAllowed.collectAsState()
    // The loading flow is what reaches CtaButton as its loading flag, through isTitleVisible().
    val isTitleVisible = contentViewModel.loading.collectAsState()
    val videoPlayerState = contentViewModel.playbackState

    val coroutineScope = rememberCoroutineScope()
    // The transition target flips with controls visibility; the animated float then moves toward
    // the value for the new target.
    val transition = updateTransition(controlsVisible.isControlsVisible(), label = "controls are visible")

    val stickyCTAPaddingValue = transition.animateFloat(
        label = "sticky CTA padding",
        transitionSpec = { FadeAnimationSpec.createFadeSpec(this) },
    ) {
        // Example: when the controls hide, the padding runs from 64 to 0 over 200 ms under
        // FadeAnimationSpec.
        if (it) 64f else 0f
    }

    // A remembered one-slot array holds the pending focus job across recompositions, and replacing
    // it does not trigger a recomposition.
    val focusJob = remember { arrayOf<Job?>(null) }
    // Any pending job is cancelled first. Focus gained reports true only after 100 ms, while focus
    // lost reports false at once and drops a pending true, so focus that passes through quickly is
    // never reported.
    val onFocus: (Boolean) -> Unit = { focus ->
        focusJob[0]?.cancel()
        if (focus) {
            focusJob[0] = coroutineScope.launch {
                delay(100)
                setCtaButtonFocus(true)
            }
        } else {
            setCtaButtonFocus(false)
        }
    }

    val profile = styleLocal.current
    val isMemoryConstrained = profile.isMemoryConstrained()
    val isControlsVisible = controlsVisible.isControlsVisible()

    Box(
        modifier = Modifier,
    ) {
        // The CTA appears only when a pause-screen ad path exists, the merch overlay is enabled
        // and no ad is active.
        val pauseScreenAdPath = videoPlayerState.pauseScreenAd?.cloudinaryPath
        if (pauseScreenAdPath != null) {
            if (playerViewModel.isVideoMerchOverlayEnabled() && !videoPlayerState.isAdActive()) {
                CtaButton(
                    pauseScreenAdPath = pauseScreenAdPath,
                    loading = isTitleVisible.isTitleVisible(),
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The ad badge is shown only while an ad is playing. The header and banner below are
            // skipped for the whole time an ad is active.
            if (videoPlayerState.isPlayingAd()) {
                AdOverlay(this, videoPlayerState, stringResource(StringIds.ad_badge_text))
            }

            if (!videoPlayerState.isAdActive()) {
                VideoPlayerAnimatedVisibility(
                    modifier = Modifier.align(Alignment.TopStart),
                    visible = isControlsVisible,
                    memoryConstrained = isMemoryConstrained,
                ) {
                    VideoContentHeader(config.videoContent, Modifier.padding(screenPadding))
                }
                val isBuffering = playerViewModel.loadingFlow.collectAsState()
                // The banner stays hidden while buffering unless the controls are shown
                if (!isBuffering.isBufferingVisible() || isControlsVisible) {
                    val lifecycle = videoPlayerState.lifecycle

                    // At the end of playback the banner stays visible even with the controls
                    // hidden.
                    val isVisible = lifecycle.atEnd || isControlsVisible
                    VideoPlayerAnimatedVisibility(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        visible = isVisible,
                        memoryConstrained = isMemoryConstrained,
                    ) {
                        // The animated padding is used only at the end of playback; at other times
                        // the padding stays fixed at 64. It is clamped at zero before it is turned
                        // into dp.
                        val progress = if (lifecycle.atEnd) stickyCTAPaddingValue.readProgressValue() else 64f
                        VideoControlBanner(
                            modifier = Modifier.padding(bottom = progress.coerceAtLeast(0f).dp),
                            paging = lifecycle,
                            pifAttributionDelay = playerViewModel.getPifAttributionDelay(),
                            isNextEpisode = config.isHasNextEpisode,
                            isPifEnabled = playerViewModel.isPifEnabled(),

                            // Seekbar controls
                            isSeekBarVisible = controlsVisible.isSeekBarVisible(),
                            isScrubbingAllowed = scrubbingAllowed.isPlayingState(),

                            pifButtonText = stringResource(StringIds.pif_cta),

                            // PIF callbacks
                            onPifButtonFocus = onFocus,
                            onNavigateButtonClick = navToPIF,

                            onRewindButtonClick = {
                                config.videoContent.introEndTime?.let { time ->
                                    playerViewModel.flashVideoMerchLoading()
                                    // The intro end time is scaled by 1000 before scrubbing, so 90
                                    // becomes 90000. Playback then resumes and the controls hide.
                                    playbackViewModel.scrubTo(time.toLong() * 1000L, fromUser = true)
                                    playbackViewModel.play()
                                    contentViewModel.hideControls()
                                }
                            },
                            // Replay playback callbacks
                            onReplayButtonClick = {
                                playerViewModel.updateLifecycle(Paging.Normal)
                                playerViewModel.playerState.restart()

                                contentViewModel.hideControls()
                            },
                            onRetryButtonClick = {
                                playerViewModel.resetTelveViaStatus()
                                contentViewModel.hideControls()
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * These helpers read State.value, so each call made during composition subscribes the caller to
 * that state.
 */
private fun State<Boolean>.isControlsVisible() = this.value

private fun State<Boolean>.isCtaVisible() = this.value

private fun State<Boolean>.isTitleVisible() = this.value

private fun State<Float>.readProgress() = this.value

private fun State<Boolean>.isBufferingVisible() = this.value

/**
 * The seek bar shares the controls visibility flag.
 */
private fun State<Boolean>.isSeekBarVisible() = isControlsVisible()

/**
 * The scrubbing permission is the collected scrubbingAllowed value, read through isCtaVisible().
 */
private fun State<Boolean>.isPlayingState() = isCtaVisible()

/**
 * Returns the current animated padding value.
 */
private fun State<Float>.readProgressValue() = readProgress()

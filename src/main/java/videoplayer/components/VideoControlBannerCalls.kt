package videoplayer.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.auth4.PlaylistManager
import app.model.Paging
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.player.VideoPlayerState
import app.player2.VideoPlayerViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * The bottom banner in the controls overlay's form: the pay-it-forward button, the skip to the
 * intro's end, the next episode after the post-roll countdown, and the credits. The next-episode
 * button and its countdown show when there is a next episode; the pay-it-forward button also shows
 * during an intro while the seek bar is up. The banner's buttons take the focus whether or not the
 * controls' scrubbing is allowed, so [isScrubbingAllowed] changes nothing; they take none while the controls' sidebar
 * is open, which keeps it (the first focus is skipped as after the last episode, the banner's only use of that flag).
 */
@Composable
fun VideoControlBanner(
    modifier: Modifier = Modifier,
    paging: Paging,
    pifAttributionDelay: Int,
    isNextEpisode: Boolean,
    isPifEnabled: Boolean,
    isSeekBarVisible: Boolean,
    isScrubbingAllowed: Boolean,
    pifButtonText: String,
    onPifButtonFocus: (Boolean) -> Unit,
    onNavigateButtonClick: (String) -> Unit,
    onRewindButtonClick: () -> Unit,
    onReplayButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
) = VideoControlBanner(
    modifier = modifier,
    videoLifecycle = paging,
    index = pifAttributionDelay,
    showSkipIntro = isNextEpisode,
    showNextEpisode = isSeekBarVisible,
    showNextButton = isPifEnabled,
    isLastEpisode = !isNextEpisode || koinViewModel<app.videoplayer.ui.VideoPlayerViewModel>().isSidebarOpen.collectAsState().value,
    ctaText = pifButtonText,
    navToPIF = onNavigateButtonClick,
    onSkipIntro = onRewindButtonClick,
    onNextEpisode = onReplayButtonClick,
    onWatchCredits = onRetryButtonClick,
    onButtonFocus = onPifButtonFocus,
)

/** The title header over the player. */
@Composable
fun VideoContentHeader(videoContent: VideoContent, modifier: Modifier = Modifier) = VideoControlHeader(videoContent, modifier)

/** Whether a series has an episode after this one. */
val VideoPlayerConfig.isHasNextEpisode: Boolean get() = hasNextEpisode

/** The short pulse that hides the banner while the merch overlay reloads. */
val VideoPlayerViewModel.loadingFlow: StateFlow<Boolean> get() = getVideoMerchLoadingState()

fun VideoPlayerViewModel.updateLifecycle(lifecycle: Paging) = updateVideoLifecycle(lifecycle)

/** The playlist that the player plays. */
val VideoPlayerViewModel.playerState: PlaylistManager get() = getPlayerState()

/** Goes on after the banner's countdown, as at an item's end: the playlist's next item. */
fun PlaylistManager.restart() = playNext()

fun VideoPlayerState.isAdActive(): Boolean = isAdActive

fun VideoPlayerState.isPlayingAd(): Boolean = isPlayingAd

// The merch overlay reads the controls' view model in these forms.

fun app.videoplayer.ui.VideoPlayerViewModel.getControlsVisible(): StateFlow<Boolean> = controlsVisible

/** A device with the memory for the overlay's animations. */
fun app.videoplayer.ui.VideoPlayerViewModel.isDeviceCapable(): Boolean = !isMemoryConstrained

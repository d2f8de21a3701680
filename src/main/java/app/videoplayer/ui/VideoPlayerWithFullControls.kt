/*
 * Lays out a video player screen: a video surface with either stories controls or standard
 * controls on top, a scrubber along the bottom, a sidebar whose width animates, an error modal and
 * a toast host. UI state comes from StateFlows on VideoPlayerViewModel, collected as Compose
 * state. Playback commands go to VideoPlaybackViewModel, while control visibility, the sidebar and
 * captions go through VideoPlayerViewModel. One FocusRequester, created here, is handed to
 * whichever control variant is shown, so focus returns to the play/pause button after each toggle.
 * Back presses close the sidebar first, then hide the controls, and only then call navBack.
 */
package app.videoplayer.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ClosedCaption
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.ui.composable.showSimpleModal as BasicModal
import components.ToastHost
import app.model.EventType as ContentType
import app.ui.text.LocalDeviceProfile
import org.koin.androidx.compose.koinViewModel
import app.player.VideoPlayerConfig
import com.ixdetix.tv.R
import sidebar.SidebarButton
import theme.AppColors
import theme.Dimens
import theme.Spacing
import toast.ToastPlacement

// Lifts the bottom row above the screen edge
private val BottomRowOffset = -(Dimens.bottomInset + Dimens.spacing)
/**
 * The play/pause button is larger than the other buttons: two button sizes plus one spacing. For
 * example, a 48dp button with 8dp spacing gives 104dp. Both control variants use this value, so
 * the play button is the same size in stories and standard playback.
 */
private val PlayButtonSize = Dimens.buttonSize + Dimens.buttonSize + Dimens.spacing

/**
 * Renders a video player with playback controls, scrubber, sidebar, error modal and toast host.
 *
 * @param config Configuration used to load and render the video player
 * @param navBack Called when the player is left, e.g. by back press or from the error modal
 * @param contentType Determines whether the stories-specific controls are shown
 */
@Composable
fun VideoPlayerWithFullControls(
    config: VideoPlayerConfig,
    navBack: () -> Unit,
    tint: Color = AppColors.playerControls,
    hideScrubber: Boolean = false,
    skipInitialFocus: Boolean = false,
    sidebarButton: SidebarButton = SidebarButton(),
    toastEnabled: Boolean = false,
    contentType: ContentType = ContentType.Video.OtherVideo,
    previous: PlayerSkipAction? = null,
    next: PlayerSkipAction? = null,
    showPlayFromBeginning: Boolean = false,
    showClosedCaptions: Boolean = false,
    sidebarWidth: Dp = 288.dp,
    videoScale: Float = 1f,
    overlay: @Composable () -> Unit = {},
    sidebarContent: @Composable () -> Unit = {},
    toastContent: @Composable BoxScope.() -> Unit = {},
    toastPlacement: ToastPlacement = ToastPlacement.Bottom(LocalDeviceProfile.current.toastOffset),
    viewModel: VideoPlayerViewModel = koinViewModel(),
    playbackViewModel: VideoPlaybackViewModel = koinViewModel(),
) {
    // Each collectAsState recomposes this function when its flow emits. These four values decide
    // whether the controls, the dialog, the sidebar and the error modal are shown.
    val showControls by viewModel.showControls.collectAsState()
    val isDialogVisible by viewModel.isDialogVisible.collectAsState()
    val isSidebarOpen by viewModel.isSidebarOpen.collectAsState()
    val hasError by viewModel.hasError.collectAsState()
    // playerState() is called again on every recomposition rather than collected, so shouldPause
    // and isAdPlaying are whatever it returns at that moment.
    val playerState = viewModel.playerState()
    val isStory = contentType == ContentType.Stories
    val shouldPause = playerState.shouldPause
    val isAdPlaying = playerState.isAdPlaying
    // Both conditions must hold: the caller must enable captions and the current media must have a
    // non-null, non-empty subtitle URL. If either is missing, the button is hidden.
    val showCaptionsButton = showClosedCaptions && !viewModel.currentMedia.subtitleUrl.isNullOrEmpty()

    val onClosedCaptions: () -> Unit = { viewModel.toggleClosedCaptions() }
    // Restarting also hides the controls, so the video plays from the start without the overlay.
    val onPlayFromBeginning: () -> Unit = {
        playbackViewModel.restart()
        viewModel.hideControls()
    }
    // Decides between open and close using the isSidebarOpen value from the composition that
    // created this lambda.
    val onSidebarButton: () -> Unit = {
        if (!isSidebarOpen) {
            viewModel.openSidebar()
        } else {
            viewModel.closeSidebar()
        }
    }
    val playPauseFocusRequester = remember { FocusRequester() }
    // The argument is the playing state the button showed when clicked, so true means pause and
    // false means play. The view model toggle keeps the UI state in step with the player, and
    // focus is pulled back to the play/pause button afterwards.
    val onPlayPause: (Boolean) -> Unit = { isPlaying ->
        if (isPlaying) {
            playbackViewModel.pause()
        } else {
            playbackViewModel.play()
        }
        viewModel.togglePlayPause()
        playPauseFocusRequester.requestFocus()
    }
    val isTv = viewModel.isTv

    // Back closes the sidebar first, then hides the controls, then leaves the player
    BackHandler {
        if (isSidebarOpen) {
            viewModel.closeSidebar()
        } else if (showControls) {
            viewModel.hideControls()
        } else {
            navBack()
        }
    }

    // Keyed on shouldPause, so this runs only when the value changes. It pauses when the value
    // becomes true and does nothing when it becomes false, so playback is not resumed here.
    LaunchedEffect(shouldPause) {
        if (shouldPause) {
            playbackViewModel.pause()
        }
    }

    // When hasError turns true, the playback view model is told about the error first and then
    // released, in that order.
    LaunchedEffect(hasError) {
        if (hasError) {
            playbackViewModel.onError()
            playbackViewModel.release()
        }
    }

    // navBack is passed both as the single close action and as the modal's last argument, so every
    // exit from the modal leaves the player.
    if (hasError) {
        BasicModal(
            stringResource(R.string.error_screen_title),
            stringResource(R.string.error_playing_video),
            listOf(stringResource(R.string.action_close) to navBack),
            navBack,
        )
    }

    // The video Box takes the remaining width through weight(1f) and the sidebar sits beside it.
    // Opening the sidebar therefore narrows the video area instead of covering it.
    Row(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
        Box(modifier = Modifier.weight(1f)) {
            VideoPlayerView(
                config,
                resizeMode = 0,
                modifier = Modifier.fillMaxSize(),
                scale = videoScale,
            )
            if (isStory) {
                StoriesPlayerControls(
                    isTv = isTv,
                    visible = showControls,
                    isPlaying = playerState.isPlaying,
                    tint = tint,
                    previous = previous,
                    onPlayPause = onPlayPause,
                    next = next,
                    focusRequester = playPauseFocusRequester,
                )
            } else {
                // Standard controls stay hidden while an ad plays, even when showControls is true.
                // Focus changes on the play button are reported to updateAllowScrubbing.
                VideoPlayerControls(
                    isTv = isTv,
                    visible = showControls && !isAdPlaying,
                    isPlaying = playerState.isPlaying,
                    isAdPlaying = isAdPlaying,
                    showClosedCaptions = showCaptionsButton,
                    showPlayFromBeginning = showPlayFromBeginning,
                    sidebarButton = sidebarButton,
                    isSidebarOpen = isSidebarOpen,
                    skipInitialFocus = skipInitialFocus,
                    tint = tint,
                    onClosedCaptions = onClosedCaptions,
                    onPlayFromBeginning = onPlayFromBeginning,
                    onSidebarButton = onSidebarButton,
                    onPlayPause = onPlayPause,
                    focusRequester = playPauseFocusRequester,
                    onPlayButtonFocusChanged = viewModel::updateAllowScrubbing,
                    overlay = overlay,
                )
            }
            // Stories always show the scrubber and other content shows it unless hideScrubber is
            // set. Ads hide it in every case. For example, non-story content with hideScrubber
            // true gives false.
            VideoPlayerAnimatedVisibility(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                visible = (isStory || !hideScrubber) && !isAdPlaying,
                isTv = isTv,
            ) {
                // The end padding is 4dp more than the start padding: 175dp and 179dp for stories,
                // 32dp and 36dp otherwise. zIndex(99f) draws the scrubber above its siblings in
                // this Box.
                val startPadding = if (isStory) 175.dp else 32.dp
                VideoPlayerScrubber(
                    Modifier
                        .offset(Dimens.horizontalInset, Dimens.horizontalInset)
                        .zIndex(99f)
                        .fillMaxWidth(0.95f)
                        .padding(start = startPadding, end = 4.dp + startPadding),
                    contentType,
                    tint,
                    viewModel,
                )
            }
        }

        // The transition follows isSidebarOpen and animates the width between 0dp and
        // sidebarWidth. It takes 200ms with linear easing off TV and has zero duration on TV, so
        // the change is immediate there.
        val sidebarTransition = updateTransition(targetState = isSidebarOpen, label = "Sidebar width")
        val animatedSidebarWidth by sidebarTransition.animateDp(
            transitionSpec = { tween(durationMillis = if (isTv) 0 else 200, easing = LinearEasing) },
            label = "",
        ) { open -> if (open) sidebarWidth else 0.dp }

        // The sidebar is also hidden while an ad plays. The animated width is applied inside this
        // visibility block.
        VideoPlayerAnimatedVisibility(
            visible = isSidebarOpen && !isAdPlaying,
            isTv = isTv,
        ) {
            VideoPlayerSidebar(animatedSidebarWidth, content = sidebarContent)
        }

        // Clicks outside do not dismiss this dialog, and usePlatformDefaultWidth is turned off.
        // Other dismiss requests go to viewModel.dismissDialog.
        if (isDialogVisible) {
            Dialog(
                onDismissRequest = { viewModel.dismissDialog() },
                properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false),
            ) {}
        }
    }

    // Composed after the Row, so toasts draw over both the video and the sidebar.
    ToastHost(toastEnabled, isTv, toastPlacement, toastContent)
}

/**
 * Dims the video and shows previous, play/pause and next buttons in a centred row. The previous or
 * next button is disabled when its action is null or reports isDisabled.
 */
@Composable
private fun StoriesPlayerControls(
    isTv: Boolean,
    visible: Boolean,
    isPlaying: Boolean,
    tint: Color,
    previous: PlayerSkipAction?,
    onPlayPause: (Boolean) -> Unit,
    next: PlayerSkipAction?,
    focusRequester: FocusRequester = FocusRequester(),
) {
    VideoPlayerAnimatedVisibility(
        visible = visible,
        isTv = isTv,
    ) {
        // A 50% black scrim behind the buttons keeps them readable over the video.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))) {
            Row(
                modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val previousFocusRequester = remember { FocusRequester() }
                val nextFocusRequester = remember { FocusRequester() }

                // After a skip, focus is requested again on the same button, so D-pad focus stays
                // there when the content changes.
                VideoPlayerPainterButton(
                    size = Dimens.buttonSize + Dimens.spacing,
                    painter = painterResource(R.drawable.ic_previous),
                    contentDescription = "",
                    tint = tint,
                    focusRequester = previousFocusRequester,
                    onClick = {
                        previous?.onSkip()
                        previousFocusRequester.requestFocus()
                    },
                    enabled = previous != null && !previous.isDisabled,
                )
                VideoPlayerIconButton(
                    size = PlayButtonSize,
                    icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = stringResource(R.string.content_desc_play_pause_video),
                    tint = tint,
                    focusRequester = focusRequester,
                    onClick = { onPlayPause(isPlaying) },
                )
                VideoPlayerPainterButton(
                    size = Dimens.buttonSize + Dimens.spacing,
                    painter = painterResource(R.drawable.ic_next),
                    contentDescription = "",
                    tint = tint,
                    focusRequester = nextFocusRequester,
                    onClick = {
                        next?.onSkip()
                        nextFocusRequester.requestFocus()
                    },
                    enabled = next != null && !next.isDisabled,
                )

                // This effect sits inside the visibility content, so it runs each time that
                // content enters composition and moves focus to play/pause.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
        }
    }
}

/**
 * The scrim and the buttons are two separate visibility blocks with the caller's overlay composed
 * between them. The overlay therefore draws above the scrim but below the buttons.
 */
@Composable
private fun VideoPlayerControls(
    isTv: Boolean,
    visible: Boolean,
    isPlaying: Boolean,
    isAdPlaying: Boolean,
    showClosedCaptions: Boolean,
    showPlayFromBeginning: Boolean,
    sidebarButton: SidebarButton,
    isSidebarOpen: Boolean,
    skipInitialFocus: Boolean,
    tint: Color,
    onClosedCaptions: () -> Unit,
    onPlayFromBeginning: () -> Unit,
    onSidebarButton: () -> Unit,
    onPlayPause: (Boolean) -> Unit,
    focusRequester: FocusRequester = FocusRequester(),
    onPlayButtonFocusChanged: (Boolean) -> Unit,
    overlay: @Composable () -> Unit,
) {
    VideoPlayerAnimatedVisibility(
        visible = visible,
        isTv = isTv,
    ) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)))
    }

    // The overlay is composed whatever the value of visible.
    overlay()

    VideoPlayerAnimatedVisibility(
        visible = visible,
        isTv = isTv,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            VideoPlayerPlaybackControls(
                isPlaying,
                tint,
                skipInitialFocus,
                focusRequester,
                onPlayButtonFocusChanged,
                onPlayPause,
            )
            // During an ad the bottom row is left out, and only the centred play/pause button
            // remains.
            if (!isAdPlaying) {
                VideoPlayerControlsBottomRow(
                    onClosedCaptions = onClosedCaptions,
                    onPlayFromBeginning = onPlayFromBeginning,
                    onSidebarButton = onSidebarButton,
                    tint = tint,
                    showClosedCaptions = showClosedCaptions,
                    showPlayFromBeginning = showPlayFromBeginning,
                    sidebarButton = sidebarButton,
                    isSidebarOpen = isSidebarOpen,
                    isTv = isTv,
                )
            }
        }
    }
}

/**
 * With SpaceBetween, the leading Spacer pushes the button group to the end edge of the row. The
 * offset moves the row right by horizontalInset and lifts it by BottomRowOffset.
 */
@Composable
private fun BoxScope.VideoPlayerControlsBottomRow(
    onClosedCaptions: () -> Unit,
    onPlayFromBeginning: () -> Unit,
    onSidebarButton: () -> Unit,
    tint: Color,
    showClosedCaptions: Boolean,
    showPlayFromBeginning: Boolean,
    sidebarButton: SidebarButton,
    isSidebarOpen: Boolean,
    isTv: Boolean,
) {
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .offset(Dimens.horizontalInset, BottomRowOffset)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Spacer(modifier = Modifier.padding(Dimens.bottomRowPadding))
        Row {
            // Each button gets half the gap on both sides, so neighbouring buttons end up a full
            // gap apart. For example, a buttonGap of 16 gives 8dp per side and 16dp between
            // buttons. The trailing Spacer adds the last half gap.
            val buttonPadding = (Spacing.buttonGap / 2).dp

            // The label comes from labelRes, and the icon switches between openIconRes and
            // closedIconRes depending on isSidebarOpen.
            if (sidebarButton.isVisible) {
                VideoPlayerLabeledButton(
                    text = stringResource(sidebarButton.labelRes),
                    painter = painterResource(
                        if (isSidebarOpen) sidebarButton.openIconRes else sidebarButton.closedIconRes
                    ),
                    tint = tint,
                    size = Dimens.bottomButtonSize,
                    isTv = isTv,
                    onClick = onSidebarButton,
                )
            }

            if (showPlayFromBeginning) {
                VideoPlayerIconButton(
                    size = Dimens.bottomButtonSize,
                    icon = Icons.Filled.Replay,
                    contentDescription = stringResource(R.string.content_desc_play_from_beginning),
                    tint = tint,
                    horizontalPadding = buttonPadding,
                    onClick = { onPlayFromBeginning() },
                )
            }

            if (showClosedCaptions) {
                VideoPlayerIconButton(
                    size = Dimens.bottomButtonSize,
                    icon = Icons.Filled.ClosedCaption,
                    contentDescription = stringResource(R.string.content_desc_closed_captions),
                    tint = tint,
                    horizontalPadding = buttonPadding,
                    onClick = { onClosedCaptions() },
                )
            }

            Spacer(modifier = Modifier.width(buttonPadding))
        }
    }
}

/**
 * Centres the play/pause button over the player and reports its focus changes through
 * onFocusChanged. On entry it requests focus for the button unless skipInitialFocus is set.
 */
@Composable
private fun BoxScope.VideoPlayerPlaybackControls(
    isPlaying: Boolean,
    tint: Color,
    skipInitialFocus: Boolean,
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: (Boolean) -> Unit,
    onPlayPause: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.align(Alignment.Center).fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VideoPlayerIconButton(
            size = PlayButtonSize,
            icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = stringResource(R.string.content_desc_play_pause_video),
            tint = tint,
            focusRequester = focusRequester,
            onFocusChanged = onFocusChanged,
            onClick = { onPlayPause(isPlaying) },
        )

        // skipInitialFocus lets the caller keep focus somewhere else when the controls appear.
        if (!skipInitialFocus) {
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
    }
}

package app.videoplayer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.EventType
import app.player.VideoPlayerConfig
import app.ui.player.ControlsStyle
import org.koin.androidx.compose.koinViewModel
import sidebar.SidebarButton

/**
 * The player with its controls in the episode player's form: on [backgroundColor], the scrubber
 * hidden while [showSeekBar] is off or a panel is open, [overlayContent] shown as the player's
 * toast; the play button takes the focus when the controls show, in either style (the emote overlay, the player's
 * toast from the start, holds no focus), except while the sidebar is open: it keeps the focus. The controls' visibility is
 * the view model's, which [controlsVisible] reads too, and the title is drawn by [controlsOverlay]
 * whatever [showTitle] says. A scrubber back after a panel (the emote toast) reports its slider unfocused, which clears
 * the scrubbing flag that the play button, focused all along, set: the flag is given back, so OK still plays or pauses.
 */
@Composable
fun VideoPlayerWithFullControls(
    config: VideoPlayerConfig,
    onNavBack: () -> Unit,
    backgroundColor: Color,
    controlsVisible: State<Boolean>,
    sidebarItem: SidebarButton,
    isPanelOpen: Boolean,
    contentType: EventType,
    nextAction: NavigationAction,
    previousAction: NavigationAction,
    showSeekBar: Boolean,
    showTitle: Boolean,
    scale: Float,
    controlsOverlay: @Composable () -> Unit,
    sidebarContent: @Composable () -> Unit,
    overlayContent: @Composable () -> Unit,
    controlsStyle: ControlsStyle,
) = Box(Modifier.fillMaxSize().background(backgroundColor)) {
    val viewModel = koinViewModel<VideoPlayerViewModel>()
    val isSidebarOpen by viewModel.isSidebarOpen.collectAsState()
    val hideScrubber = !showSeekBar || isPanelOpen
    val scrubbingAllowed = viewModel.scrubbingAllowed.value
    DisposableEffect(hideScrubber) {
        if (!hideScrubber && scrubbingAllowed) viewModel.updateAllowScrubbing(true)
        onDispose {}
    }
    VideoPlayerWithFullControls(
        config = config,
        navBack = onNavBack,
        hideScrubber = hideScrubber,
        skipInitialFocus = isSidebarOpen,
        sidebarButton = sidebarItem,
        toastEnabled = true,
        contentType = contentType,
        previous = previousAction.toSkipAction(),
        next = nextAction.toSkipAction(),
        videoScale = scale,
        overlay = controlsOverlay,
        sidebarContent = sidebarContent,
        toastContent = { overlayContent() },
    )
}

/*
 * Plays a single livestream full-screen with the shared player controls, and overlays a header
 * with the content details while the player view model reports its controls as visible. For as
 * long as the screen stays in composition, remote key presses are routed through the playback view
 * model into the player view model. Leaving the composition detaches that listener and stops
 * playback.
 */
package livestreams

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.keys.RemoteKey
import app.locals.LocalTv
import app.model.EventType
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.theme.ColorTokens
import app.theme.Dimensions
import app.videoplayer.ui.VideoPlaybackViewModel
import app.videoplayer.ui.VideoPlayerAnimatedVisibility
import app.videoplayer.ui.VideoPlayerViewModel
import app.videoplayer.ui.VideoPlayerWithFullControls
import org.koin.androidx.compose.koinViewModel
import videoplayer.components.VideoControlHeader

@Composable
fun LivestreamPlayerAndroidScreen(
    videoContent: VideoContent,
    contentType: EventType,
    playerViewModel: VideoPlayerViewModel = koinViewModel(),
    videoPlaybackViewModel: VideoPlaybackViewModel = koinViewModel(),
    onNavBack: () -> Unit,
) {
    // The config is remembered without keys, so it keeps the first videoContent for the life of
    // this composition even if a different one is passed in later.
    val videoConfig = remember { VideoPlayerConfig(videoContent = videoContent) }
    val configuredPlayerViewModel = playerViewModel
    val playbackViewModel = videoPlaybackViewModel
    val controlsVisible = playerViewModel.controlsVisible.collectAsState()

    Box(
        modifier = Modifier.background(Color.Black).fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Source selection and fast-forward are switched off for livestream playback, and the back
        // action goes straight to the caller.
        VideoPlayerWithFullControls(
            configuredVideoPlayViewModel = videoConfig,
            onBackClick = onNavBack,
            normalColor = ColorTokens.success,
            currentEventType = contentType,
            disableSourceMenu = true,
            showFastForwardControls = false,
        )

        // Header visibility follows controlsVisible, which is collected above so that each change
        // recomposes this block.
        VideoPlayerAnimatedVisibility(
            visible = controlsVisible.value,
            shouldAnimate = LocalTv.current.isMemoryConstrained()
        ) {
            VideoControlHeader(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(Dimensions.sheetHeight),
                videoContent = videoContent
            )
        }
    }

    // Keyed on Unit, so the listener is registered once each time the screen enters composition
    // and is not registered again on recomposition.
    DisposableEffect(Unit) {
        // Forward remote key presses to the player
        playbackViewModel.registerRemoteListener(
            scrubbingAllowed = configuredPlayerViewModel.scrubbingAllowed,
        ) { state, _ ->
            when (state) {
                // The Menu key asks the player view model to load the video content again.
                RemoteKey.Menu -> {
                    configuredPlayerViewModel.loadVideoContent()
                }

                else -> {
                    // Every other key only reports user interaction to the player view model.
                    configuredPlayerViewModel.onUserInteraction()
                }
            }
        }

        onDispose {
            playbackViewModel.detach()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            playbackViewModel.stopPlayback()
        }
    }
}

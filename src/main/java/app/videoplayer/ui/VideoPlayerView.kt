/*
 * Embeds a media3 PlayerView obtained from the view model in a Compose box and overlays a loading
 * indicator driven by the observed player state. When the source URL changes, the player and view
 * are fetched and the config is applied with a volume derived from the mute flag; later mute
 * changes only adjust the player's volume. The Android view appears only once the URL is non-blank
 * and both player objects are present, and its video surface is sized to the laid-out bounds.
 */
package app.videoplayer.ui

import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import app.logging.LoggerFactory
import app.player.VideoPlayerConfig
import app.player.VideoPlayerState
import app.ui.composable.LoadingIndicator
import org.koin.androidx.compose.koinViewModel
import androidx.media3.common.Player

@OptIn(UnstableApi::class)
@Composable
fun BoxScope.VideoPlayerView(
    config: VideoPlayerConfig,
    isMuted: Boolean = false,
    resizeMode: Int = 0,
    modifier: Modifier = Modifier,
    showLoading: Boolean = true,
    loadingSize: Float = 1f,
    scale: Float = 1f,
    viewModel: VideoPlayerViewModel = koinViewModel(),
) {
    // Held as Compose state so that assigning them in the effect triggers recomposition and lets
    // the view branch render.
    var player: Player? by remember { mutableStateOf(null) }
    var playerView: PlayerView? by remember { mutableStateOf(null) }
    val log = remember { LoggerFactory.create("VideoPlayerView") }
    // Until the first emission, a default state named ExoPlayer is used.
    val playerState by viewModel.observePlayerState().collectAsState(VideoPlayerState(name = "ExoPlayer"))

    // Reruns only when the source URL changes; the volume is 0 when muted and 1 otherwise, so
    // isMuted true gives config.copy(volume = 0f).
    LaunchedEffect(config.videoContent.sourceUrl) {
        player = viewModel.fetchPlayerInfo()
        playerView = viewModel.fetchPlayerView()
        viewModel.applyConfig(config.copy(volume = if (isMuted) 0f else 1f))
    }

    // If player is still null this does nothing; the volume passed through applyConfig covers the
    // initial mute state.
    LaunchedEffect(isMuted) {
        player?.volume = if (isMuted) 0f else 1f
    }

    if (!config.videoContent.sourceUrl.isNullOrBlank() && player != null && playerView != null) {
        // The factory hides and disables the controller, detaches the shared view from any earlier
        // parent, and sets match-parent layout params (-1 is MATCH_PARENT); on each layout the
        // surface buffer is fixed to the measured pixel size.
        AndroidView(
            factory = {
                val view = playerView!!
                view.hideController()
                view.setUseController(false)

                view.setResizeMode(resizeMode)
                view.setAspectRatioListener { targetAspectRatio: Float, naturalAspectRatio: Float, aspectRatioMismatch: Boolean ->
                    log.debug {
                        "targetAspectRatio=$targetAspectRatio\n" +
                                "naturalAspectRatio=$naturalAspectRatio\n" +
                                "aspectRatioMismatch=$aspectRatioMismatch"
                    }
                }

                // Remove the view from its previous parent if it has one
                (view.parent as? ViewGroup)?.removeView(view)
                view.player = player
                view.layoutParams = FrameLayout.LayoutParams(-1, -1)

                view
            },
            modifier = Modifier
                .background(Color.Black)
                .onGloballyPositioned { coordinates ->
                    (playerView?.videoSurfaceView as SurfaceView).holder.setFixedSize(
                        coordinates.size.width,
                        coordinates.size.height
                    )
                }
                .then(modifier)
                .scale(scale)
        )
    }

    // Show loading indicator
    if (showLoading) {
        LoadingIndicator(
            show = playerState.isLoading,
            size = loadingSize
        )
    }
}

/*
 * Shows a full-height image pinned to the right edge of the player, with a horizontal slide, while
 * the controls are up and playback is paused and not loading. VideoMerchOverlay reads player state
 * and controls visibility from the view model as Compose state. It builds the image URL from the
 * Cloudinary id and hands it to VideoMerchOverlayContent. That composable passes a TVCoilImage to
 * VideoMerchOverlayContentCore, which does the positioning.
 */
package videoplayer.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.cloudinary.CloudinaryClient
import app.player.VideoPlayerState
import app.ui.composable.TVCoilImage
import app.videoplayer.ui.SlideAnimationType
import app.videoplayer.ui.VideoPlayerAnimatedVisibility
import app.videoplayer.ui.VideoPlayerViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun VideoMerchOverlay(
    cloudinaryId: String,
    visible: Boolean,
    cloudinaryClient: CloudinaryClient = koinInject(),
    viewModel: VideoPlayerViewModel = koinViewModel()
) {
    // Until the flow emits, a default VideoPlayerState() is used as the starting value.
    val playerState by viewModel.observePlayerState().collectAsState(VideoPlayerState())
    val controlsVisible by viewModel.getControlsVisible().collectAsState()

    val isDeviceCapable = viewModel.isDeviceCapable()
    // The URL is computed only when the content lambda first reads it. The lazy is not remembered,
    // so every recomposition builds a new one.
    val imageUrl by lazy {
        cloudinaryClient.getImageUrl(cloudinaryId)
    }

    // The visible parameter works in reverse here. With controls shown, visible false, not playing
    // and not loading, the overlay shows; if any one of these changes, it hides.
    VideoPlayerAnimatedVisibility(
        visible = controlsVisible && !visible && !playerState.isPlaying && !playerState.isLoading,
        visibleState = isDeviceCapable,
        slideType = SlideAnimationType.HorizontalSlide
    ) {
        VideoMerchOverlayContent(imageUrl)
    }

}

@Composable
fun VideoMerchOverlayContent(
    imageUrl: String
) {
    // ContentScale.Fit keeps the image's aspect ratio inside the full-height slot.
    VideoMerchOverlayContentCore(
        content = {
            TVCoilImage(
                modifier = Modifier.fillMaxHeight(),
                url = imageUrl,
                contentScale = ContentScale.Fit,
            )
        }
    )
}

@Composable
fun VideoMerchOverlayContentCore(
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The inner box takes the full height, wraps its width and aligns CenterEnd, so the
        // content sits flush against the right edge.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd)
        ) {
            content()
        }
    }
}

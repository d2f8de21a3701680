package app.videoplayer.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.VideoPlayerConfig
import app.player.VideoScale

/** The background player as the sign-in intro calls it: the loading texts stand over the image until the video plays. */
@Composable
fun BackgroundVideoPlayer(
    videoUrl: String,
    imageUrl: String,
    loadingInterstitialTopText: String?,
    loadingInterstitialBottomText: String?,
) = BackgroundVideoPlayer(
    url = videoUrl,
    imageUrl = imageUrl,
    title = loadingInterstitialTopText,
    subtitle = loadingInterstitialBottomText,
)

/** The player view as the background player calls it: muted when its config's volume is 0. */
@Composable
fun BoxScope.VideoPlayerView(
    config: VideoPlayerConfig,
    showControls: Boolean,
    playerOffset: Int,
    modifier: Modifier,
    showLoading: Boolean,
) = VideoPlayerView(config = config, isMuted = config.volume == 0f, modifier = modifier, showLoading = showLoading)

/** The background player's form: plays [url] once, at once, muted or not; [onClick] runs at its end. */
fun FeaturedVideoViewModel.playVideo(
    url: String,
    muted: Boolean,
    rewindMillis: Int,
    fastForwardMillis: Int,
    onClick: () -> Unit,
    autoPlay: Boolean,
    scale: VideoScale,
) {
    playVideo(url, isFeatured = true, hideDelay = 0, hideDuration = 0, onVideoEnd = onClick, autoLoop = false, scalingMode = scale)
    updatePlayerConfig {
        it.copy(
            playWhenReady = autoPlay,
            volume = if (muted) 0f else 1f,
            defaultRewindMillis = rewindMillis.toLong(),
            defaultFastForwardMillis = fastForwardMillis.toLong(),
        )
    }
}

/*
 * Shows a full-screen video with an image-and-text overlay, and drives playback through two view
 * models. The featured view model is asked to start playback for the URL. Its three state flows
 * then decide what is drawn: a player configuration, whether the overlay is visible, and a flag
 * that gates the video view. Once a configuration exists and the flag is set, the playback view
 * model observes the host lifecycle. Both view models' jobs are cancelled when the composable
 * leaves composition.
 */
package app.videoplayer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel as viewModel
import app.player.VideoScale
import app.theme.AnimationSpecs
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.ui.composable.TVCoilImage
import app.ui.text.LocalStyle

@Composable
fun BackgroundVideoPlayer(
    modifier: Modifier = Modifier.background(Color.Black).fillMaxSize(),
    url: String,
    autoPlay: Boolean = true,
    muted: Boolean = true,
    showControls: Boolean = false,
    rewindMillis: Int = 0,
    fastForwardMillis: Int = 0,
    onClick: () -> Unit = EmptyAction,
    playerOffset: Int = 0,
    scale: VideoScale = VideoScale.Fit,
    imageUrl: String = "",
    title: String? = null,
    subtitle: String? = null,
    featuredViewModel: FeaturedVideoViewModel = viewModel(),
    playbackViewModel: VideoPlaybackViewModel = viewModel()
) {
    val isMemoryConstrained = LocalStyle.current.isMemoryConstrained
    val playerConfig by featuredViewModel.playerStateFlow.collectAsState()
    val config = playerConfig
    val overlayVisible by featuredViewModel.overlayVisibleFlow.collectAsState()
    val isVideoPlaying by featuredViewModel.hideTimerElapsedFlow.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Keyed only on url and muted, so changing rewindMillis, fastForwardMillis, onClick, autoPlay
    // or scale alone does not call playVideo again. Playback keeps the values captured at the last
    // restart.
    LaunchedEffect(url, muted) {
        featuredViewModel.playVideo(
            url = url,
            muted = muted,
            rewindMillis = rewindMillis,
            fastForwardMillis = fastForwardMillis,
            onClick = onClick,
            autoPlay = autoPlay,
            scale = scale,
        )
    }
    
    // Re-runs whenever the configuration or the flag changes, so observeLifecycle can be called
    // again each time both conditions hold, for example when a new configuration arrives after a
    // URL change.
    LaunchedEffect(config, isVideoPlaying) {
        if (playerConfig != null && isVideoPlaying) {
            playbackViewModel.observeLifecycle(lifecycle)
        }
    }

    Box(
        modifier = modifier
    ) {
        // The video view is composed only when the flag is true and a configuration exists.
        // Otherwise the Box holds just the overlay, or nothing while the overlay is hidden.
        if (isVideoPlaying) {
            config?.let { cfg ->
                VideoPlayerView(
                    config = cfg,
                    showControls = showControls,
                    playerOffset = playerOffset,
                    modifier = Modifier.fillMaxSize(),
                    false
                )
            }
        }
        // Declared after the video view, so while visible it is drawn on top of the video within
        // the Box. The fade specs depend on isMemoryConstrained.
        AnimatedVisibility(
            visible = overlayVisible,
            enter = AnimationSpecs.enterFade(isMemoryConstrained),
            exit = AnimationSpecs.exitFade(isMemoryConstrained)
        ) {
            Box (
                modifier = Modifier.fillMaxSize(),
            ) {
                TVCoilImage(
                    imageUrl = imageUrl,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
                // A null title or subtitle is left out. Both share the 128 dp start inset, so they
                // line up at the bottom-left.
                Column (
                    modifier = Modifier.align(Alignment.BottomStart),
                    horizontalAlignment = Alignment.Start,
                ){
                    title?.let {
                        Text(
                            text = it,
                            style = TypographyTokens.displayLarge.regularStyle(),
                            modifier = Modifier.padding(start = 128.dp)
                        )
                    }
                    subtitle?.let {
                        Text(
                            text = it,
                            style = TypographyTokens.hugeDisplay.regularStyle(),
                            modifier = Modifier.padding(start = 128.dp)
                        )
                    }
                }
            }
        }
    }

    // Keyed on Unit, so the disposer is created once, and its dispose runs only when this
    // composable leaves composition, not when url changes.
    DisposableEffect(Unit) {
        PlayerDisposer(
            playbackViewModel = playbackViewModel,
            featuredViewModel = featuredViewModel
        )
    }
}

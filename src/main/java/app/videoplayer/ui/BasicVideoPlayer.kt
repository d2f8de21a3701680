/*
 * Shows a full-controls video player for the given content, using three view models that Koin
 * supplies by default. On entering composition, a disposable effect starts watch-position
 * observation tied to the lifecycle and routes remote key input to user-interaction reporting.
 * When the player leaves composition, it detaches and stops playback. The other overloads wrap a
 * bare source URL in a VideoContent and delegate.
 */
package app.videoplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.player.VideoContent
import app.player.VideoPlayerConfig
import org.koin.androidx.compose.koinViewModel

@Composable
fun BasicVideoPlayer(
    playerViewModel: PlayerViewModel = koinViewModel(),
    videoPlayerViewModel: VideoPlayerViewModel = koinViewModel(),
    videoPlaybackViewModel: VideoPlaybackViewModel = koinViewModel(),
    videoContent: VideoContent,
    navBack: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    VideoPlayerWithFullControls(
        config = VideoPlayerConfig(
            videoContent = videoContent
        ),
        navBack = navBack
    )

    // Keyed on Unit, so this setup runs once per entry into composition rather than on each
    // recomposition.
    DisposableEffect(Unit) {
        playerViewModel.observeSubtitles(
            lifecycle,
            videoPlayerViewModel.observeContentAndPlayerState(),
            onContentCompleted = {
                navBack()
            }
        )

        videoPlaybackViewModel.combineRemoteKeys(
            scrubbingAllowed = videoPlayerViewModel.scrubbingAllowed
        ) { _, _ ->
            videoPlayerViewModel.onUserInteraction()
        }

        // Runs when the composable leaves composition.
        onDispose {
            videoPlaybackViewModel.detach()
            videoPlaybackViewModel.stopPlayback()
        }
    }
}

@Composable
fun BasicVideoPlayer(
    sourceUrl: String,
    navBack: () -> Unit
) {
    BasicVideoPlayer(
        videoContent = VideoContent(
            sourceUrl = sourceUrl
        ),
        navBack = navBack
    )
}

/**
 * The player of the route that opens a bare URL: [onBack] leaves it.
 */
@Composable
fun BasicVideoPlayerFromUrl(
    url: String,
    onBack: () -> Unit
) {
    BasicVideoPlayer(sourceUrl = url, navBack = onBack)
}

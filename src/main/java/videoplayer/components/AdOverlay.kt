package videoplayer.components

import a1.b_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.VideoPlayerState
import app.theme.Dimensions
import app.videoplayer.ui.TimeFormatter
import b0.h_2
import countdown.banner.TVBadge
import g0.g_2
import g1.t1_2

@Composable
fun videoplayer.components.AdOverlay(
    state: VideoPlayerState,
    badgeText: String
) {
    // Milliseconds left in the video, e.g. duration 30000 and position 12000 give 18000.
    val remaining = state.duration - state.currentPosition
    // The badge text and the formatted remaining time are joined by one space.
    val remainingText = "$badgeText ${TimeFormatter.formatMillis(remaining)}"
    TVBadge.render(
        modifier = Modifier.c(b_2.a.o()).g(Dimensions.dividerWidth),
        text = remainingText,
        gradientStartColor = t1_2.b.a(),
        gradientEndColor = t1_2.b.h(),
        shape = g_2.c(Dimensions.thinLine)
    )
}

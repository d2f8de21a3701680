/*
 * Draws a black badge with white text in the top-end corner of the enclosing box, showing
 * badgeText followed by the time left in playback, computed from the player state each time the
 * composable runs.
 */
package videoplayer.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.player.VideoPlayerState
import app.theme.Dimensions
import app.videoplayer.ui.TimeFormatter
import androidx.compose.ui.Alignment
import countdown.banner.TVBadge
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding

@Composable
fun BoxScope.AdOverlay(
    state: VideoPlayerState,
    badgeText: String
) {
    // Example: duration 30000 and position 12000 give 18000 ms remaining.
    val remaining = state.duration - state.currentPosition
    val remainingText = "$badgeText ${TimeFormatter.formatMillis(remaining)}"
    TVBadge(
        modifier = Modifier.align(Alignment.TopEnd).padding(Dimensions.dividerWidth),
        text = remainingText,
        backgroundColor = Color.Black,
        contentColor = Color.White,
        shape = RoundedCornerShape(Dimensions.thinLine)
    )
}

package videoplayer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The player's fading visibility, as the torch player calls it: the modifier, then whether it shows. */
@Composable
fun VideoPlayerAnimatedVisibility(
    modifier: Modifier,
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = app.videoplayer.ui.VideoPlayerAnimatedVisibility(modifier = modifier, visible = visible, content = content)

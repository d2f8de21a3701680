package app.videoplayer.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// VideoPlayerAnimatedVisibility in the forms that the player's screens call (parameters ordered so
// that each form has its own signature; the callers name them).

/** On TV the transitions are instant. */
@Composable
internal fun VideoPlayerAnimatedVisibility(
    modifier: Modifier = Modifier,
    visible: Boolean,
    isTv: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = VideoPlayerAnimatedVisibility(modifier = modifier, visible = visible, memoryConstrained = isTv, content = content)

/** The scrubber's parts show only while the controls are visible too. */
@Composable
internal fun VideoPlayerAnimatedVisibility(
    visible: Boolean,
    isControlsVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = VideoPlayerAnimatedVisibility(modifier = modifier, visible = visible && isControlsVisible, content = content)

/** A button's label: shown while [visible] when [timeout] lets it, with [animationType]. */
@Composable
internal fun VideoPlayerAnimatedVisibility(
    visible: Boolean,
    timeout: Boolean,
    animationType: SlideAnimationType,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = VideoPlayerAnimatedVisibility(modifier = modifier, visible = visible && timeout, renderType = animationType, content = content)

/** The merch overlay's form: a device able to animate ([visibleState]) slides the overlay in with [slideType]; others show it at once. */
@Composable
internal fun VideoPlayerAnimatedVisibility(
    visible: Boolean,
    slideType: SlideAnimationType,
    visibleState: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) = VideoPlayerAnimatedVisibility(modifier = modifier, visible = visible, memoryConstrained = !visibleState, renderType = slideType, content = content)

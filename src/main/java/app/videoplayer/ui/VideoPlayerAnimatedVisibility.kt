/*
 * Shows or hides content with Compose's AnimatedVisibility, choosing enter and exit transitions
 * from the SlideAnimationType and passing the memory-constrained flag to every AnimationSpecs
 * call.
 */
package app.videoplayer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AnimationSpecs
import app.ui.text.LocalDeviceProfile

/**
 * memoryConstrained defaults to the current device profile read from the composition local, so
 * callers pass it only to override that.
 */
@Composable
internal fun VideoPlayerAnimatedVisibility(
    modifier: Modifier = Modifier,
    visible: Boolean,
    memoryConstrained: Boolean = LocalDeviceProfile.current.isMemoryConstrained(),
    renderType: SlideAnimationType = SlideAnimationType.FadeOnly,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Both non-fade cases add a fade with +, which in Compose runs the two transitions together;
    // FadeOnly uses the fade alone.
    val enter =
        when (renderType) {
            SlideAnimationType.FadeOnly -> AnimationSpecs.enterFade(memoryConstrained)
            SlideAnimationType.HorizontalSlide ->
                AnimationSpecs.enterSlide(memoryConstrained) + AnimationSpecs.enterFade(memoryConstrained)

            // The half variant passes 0.5 to enterScaled instead of using enterSlide.
            SlideAnimationType.HorizontalSlideHalf ->
                AnimationSpecs.enterScaled(memoryConstrained, 0.5) +
                        AnimationSpecs.enterFade(memoryConstrained)
        }
    // Each branch uses the exit counterpart of the enter spec chosen for the same type.
    val exit =
        when (renderType) {
            SlideAnimationType.FadeOnly -> AnimationSpecs.exitFade(memoryConstrained)
            SlideAnimationType.HorizontalSlide ->
                AnimationSpecs.exitSlide(memoryConstrained) + AnimationSpecs.exitFade(memoryConstrained)

            SlideAnimationType.HorizontalSlideHalf ->
                AnimationSpecs.exitScaled(memoryConstrained, 0.5) +
                        AnimationSpecs.exitFade(memoryConstrained)
        }

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content,
    )
}

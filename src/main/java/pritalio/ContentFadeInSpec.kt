/*
 * Supplies the fade-in timing for a Boolean transition segment: a fixed 200 ms tween eased with
 * FastOutSlowInEasing.
 */
package pritalio

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private object ContentFadeInSpec {
    /**
     * Being file-private, the extension is only callable with this object in scope here.
     */
    @Composable
    fun Transition.Segment<Boolean>.createSpec(): FiniteAnimationSpec<Float> =
        tween(200, easing = FastOutSlowInEasing)
}

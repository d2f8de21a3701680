/*
 * Supplies the fade-out timing for a Boolean transition segment: a medium-low stiffness spring, so
 * its length comes from the physics rather than a fixed duration.
 */
package pritalio

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

private object ContentFadeOutSpec {
    @Composable
    fun Transition.Segment<Boolean>.createSpec(): FiniteAnimationSpec<Float> =
        spring(stiffness = Spring.StiffnessMediumLow)
}

/*
 * Makes a transition spec lambda for float animations that ignores the segment's states and
 * returns a linear tween of the given duration.
 */
package app.ui.text

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

fun <S> floatTransitionSpec(durationMillis: Int) : @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> {
    return  { tween(durationMillis = durationMillis, easing = LinearEasing)  }
}

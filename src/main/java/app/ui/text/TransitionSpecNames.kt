package app.ui.text

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

/** floatTransitionSpec under the names the Photon components import it by. */
fun <S> tweenSpec(durationMillis: Int): @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> =
    floatTransitionSpec(durationMillis)

fun <S> transitionTween(durationMillis: Int): @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> =
    floatTransitionSpec(durationMillis)

/** The device profile local under the name the components read it by. */
val LocalDeviceProfile = styleLocal

/** The same local under the name the background player reads it by. */
val LocalStyle = styleLocal

package app.ui.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import app.ui.text.floatTransitionSpec

/** The device profile local under the name the episode player reads it by. */
val LocalDeviceProfile = app.ui.text.LocalDeviceProfile

/** The player's resize transition: a tween of [durationMillis]. */
fun <S> playerTransitionSpec(durationMillis: Int): @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> =
    floatTransitionSpec(durationMillis)

/*
 * Re-exports the text package's float transition spec and style local under common names.
 */
package app.ui.common

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import app.ui.text.floatTransitionSpec
import app.ui.text.styleLocal

/**
 * Returns floatTransitionSpec's spec for durationMillis, for any transition state type S.
 */
fun <S> transitionSpecOf(durationMillis: Int): @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> =
    floatTransitionSpec(durationMillis)

/** The device profile local (app.ui.text's styleLocal). */
val LocalDeviceProfile = styleLocal

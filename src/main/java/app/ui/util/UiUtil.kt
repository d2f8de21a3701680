/*
 * Gives the app.ui.text helpers other names: a tween transition spec and three modifier functions
 * that add a modifier only when a condition holds.
 */
package app.ui.util

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.floatTransitionSpec
import app.ui.text.thenIf as textThenIf

/** The Photon helpers of app.ui.text under the package and names that some components import. */
fun <S> tweenSpec(durationMillis: Int): @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> =
    floatTransitionSpec(durationMillis)

/**
 * All three pass straight to app.ui.text's thenIf, so they behave alike and change together with
 * it.
 */
fun Modifier.modifyIf(condition: Boolean, modifier: () -> Modifier): Modifier = textThenIf(condition, modifier)

fun Modifier.conditional(condition: Boolean, modifier: () -> Modifier): Modifier = textThenIf(condition, modifier)

fun Modifier.thenIf(condition: Boolean, modifier: () -> Modifier): Modifier = textThenIf(condition, modifier)

package theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import app.theme.AnimationSpecs

/** A modal slides in and out, or appears at once when motion is reduced. */
fun modalEnterTransition(reducedMotion: Boolean): EnterTransition = AnimationSpecs.enterTransition(reducedMotion)
fun modalExitTransition(reducedMotion: Boolean): ExitTransition = AnimationSpecs.exitTransition(reducedMotion)

/*
 * Builds the enter and exit transitions shared by the UI. Each function takes an instant flag that
 * returns None, so the change shows at once; otherwise it returns a vertical slide, a fade, a
 * scaled vertical slide or a horizontal slide. The scaled slides and the fadeIn and fadeOut
 * properties use the critically damped springSpec.
 */
package app.theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import kotlin.math.roundToInt

object AnimationSpecs {

/**
 * A damping ratio of 1.0 settles without overshoot, and a stiffness of 200 sets how fast it
 * settles.
 */
fun <T> springSpec(): SpringSpec<T> = spring(1.0f, 200.0f)

val fadeIn: EnterTransition = fadeIn(
    animationSpec = springSpec(),
    initialAlpha = 0.0f,
)

val fadeOut: ExitTransition = fadeOut(
    animationSpec = springSpec(),
    targetAlpha = 0.0f,
)

fun exitTransition(instant: Boolean): ExitTransition {
    return if (instant) {
        ExitTransition.None
    } else {
        slideOutVertically()
    }
}

fun enterTransition(instant: Boolean): EnterTransition {
    return if (instant) {
        EnterTransition.None
    } else {
        slideInVertically()
    }
}

/**
 * Here fadeIn() resolves to the library function with its default spec, because the
 * EnterTransition property of the same name cannot be invoked.
 */
fun enterFade(instant: Boolean): EnterTransition {
    return if (instant) {
        EnterTransition.None
    } else {
        fadeIn()
    }
}

fun exitFade(instant: Boolean): ExitTransition {
    return if (instant) {
        ExitTransition.None
    } else {
        fadeOut()
    }
}

/**
 * The offset lambda gets the element's full height. With a height of 200 px and a scale of 1.3,
 * the start offset is 260 px, which is past the element's own height.
 */
fun enterScaled(instant: Boolean, scale: Double = 1.3): EnterTransition {
    return if (instant) {
        EnterTransition.None
    } else {
        slideInVertically(
            springSpec(),
            { (it * scale).roundToInt() },
        )
    }
}

fun exitScaled(instant: Boolean, scale: Double = 1.3): ExitTransition {
    return if (instant) {
        ExitTransition.None
    } else {
        slideOutVertically(
            springSpec(),
            { (it * scale).roundToInt() },
        )
    }
}

/**
 * A panel slides in from the end edge by its full width, and out the same way; instant shows it at
 * once.
 */
fun enterSlide(instant: Boolean): EnterTransition =
    if (instant) EnterTransition.None else slideInHorizontally { it }

/**
 * Slides out by the full width toward the same edge that enterSlide comes in from.
 */
fun exitSlide(instant: Boolean): ExitTransition =
    if (instant) ExitTransition.None else slideOutHorizontally { it }
}

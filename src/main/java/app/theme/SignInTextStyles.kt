package app.theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.text.TextStyle

// The text styles and transitions under the names the sign-in screens import them by.
fun regular(font: FontMetrics): TextStyle = font.regularStyle

fun semiBold(font: FontMetrics): TextStyle = font.mediumStyle

fun bold(font: FontMetrics): TextStyle = font.boldStyle

fun fadeInEnter(instant: Boolean): EnterTransition = AnimationSpecs.enterFade(instant)

fun fadeOutExit(instant: Boolean): ExitTransition = AnimationSpecs.exitFade(instant)

fun slideInEnter(instant: Boolean): EnterTransition = AnimationSpecs.enterSlide(instant)

fun slideOutExit(instant: Boolean): ExitTransition = AnimationSpecs.exitSlide(instant)

/** The styles as members, as the e-mail sign-in calls them. */
object TextStyles {
    fun regularStyle(font: FontMetrics): TextStyle = font.regularStyle
}

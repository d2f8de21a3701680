package app.theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// The theme values that the hero carousel (app.ui.herocarousel.HeroUi) reads, by the names it uses.

/** Small medium-weight text in the colour [hex]. */
fun h7Medium(hex: String): TextStyle = TypographyTokens.titleSmall.mediumStyle.copy(color = hexColorWithAlpha(hex, 1f))

/** The hero details' fade in and out; with the CTA shown they change at once. */
fun heroEnterTransition(showCta: Boolean): EnterTransition = AnimationSpecs.enterFade(showCta)
fun heroExitTransition(showCta: Boolean): ExitTransition = AnimationSpecs.exitFade(showCta)

/** The colour [hex] ("#RRGGBB") at [alpha]; one that does not parse is transparent. */
fun hexColorWithAlpha(hex: String, alpha: Float): Color = try {
    Color(hex.removePrefix("#").toLong(16) or 0xFF000000).copy(alpha = alpha)
} catch (e: NumberFormatException) {
    Color.Transparent
}

/** The hero's side margin: where the rows start (the Discover rows' titles' lead-in, right of the collapsed navigation). */
fun sideMargin(): Dp = Dimensions.tileSizeWithSmall

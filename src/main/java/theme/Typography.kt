/*
 * Gives the screens their text style names on top of app.theme's regular, medium and bold styles.
 * Every name here resolves to one of those three, and the text-colour forms add a colour from
 * ThemeColors through hexColor and TextStyle.copy. AppTypography names the FontMetrics that each
 * screen role takes from TypographyTokens, and callers pass those metrics to these functions.
 */
package theme

import androidx.compose.ui.text.TextStyle
import app.theme.FontMetrics
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.boldStyle as appBoldStyle
import app.theme.mediumStyle as appMediumStyle
import app.theme.regularStyle as appRegularStyle

/** The text styles of app.theme under the names that the screens import from here. */
val FontMetrics.regularStyle: TextStyle get() = appRegularStyle
/**
 * These read app.theme's styles on the receiver, and the aliased imports keep those apart from the
 * same-named members here.
 */
val FontMetrics.mediumStyle: TextStyle get() = appMediumStyle
val FontMetrics.boldStyle: TextStyle get() = appBoldStyle
/**
 * These give the same styles as the properties but take the metrics as an argument; bodyLarge and
 * captionLarge also give the regular style.
 */
fun regularStyle(font: FontMetrics): TextStyle = font.appRegularStyle
fun mediumStyle(font: FontMetrics): TextStyle = font.appMediumStyle
fun boldStyle(font: FontMetrics): TextStyle = font.appBoldStyle
fun regular(font: FontMetrics): TextStyle = font.appRegularStyle
fun bold(font: FontMetrics): TextStyle = font.appBoldStyle
fun themedStyle(font: FontMetrics): TextStyle = font.appRegularStyle
fun bodyLarge(font: FontMetrics): TextStyle = font.appRegularStyle
fun captionLarge(font: FontMetrics): TextStyle = font.appRegularStyle
fun FontMetrics.toTextStyle(): TextStyle = appRegularStyle


/** Primary text is white, secondary light grey, muted grey; emphasized text is medium weight. */
fun primaryText(font: FontMetrics): TextStyle = font.appRegularStyle.copy(color = hexColor(ThemeColors.primaryText))
fun secondaryText(font: FontMetrics): TextStyle = font.appRegularStyle.copy(color = hexColor(ThemeColors.secondaryText))
fun FontMetrics.emphasized(): TextStyle = appMediumStyle
/**
 * The regular style is copied with the subtext colour, so app.theme's own style stays unchanged.
 */
fun FontMetrics.muted(): TextStyle = appRegularStyle.copy(color = hexColor(ThemeColors.subtextHex))

object AppTypography {
    val label: FontMetrics = TypographyTokens.label
    val headline: FontMetrics = TypographyTokens.headlineSmall
    val body: FontMetrics = TypographyTokens.body
    val nodeTitle: FontMetrics = TypographyTokens.titleLarge
    val nodeByline: FontMetrics = TypographyTokens.bodyMedium
    val screenTitle: FontMetrics = TypographyTokens.displaySmall
    val screenSubtitle: FontMetrics = TypographyTokens.bodyLarge
    val footer: FontMetrics = TypographyTokens.footnote
}

package theme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** A "#RRGGBB" colour of ThemeColors as an opaque Color. */
internal fun hexColor(hex: String): Color = Color(hex.removePrefix("#").toLong(16) or 0xFF000000)

fun hexColorWithAlpha(hex: String, alpha: Float): Color = hexColor(hex).copy(alpha = alpha)

fun colorWithAlpha(hex: String, alpha: Float): Color = hexColorWithAlpha(hex, alpha)

/** A colour built from channels animated one at a time, each 0..1. */
fun rgba(red: Float, green: Float, blue: Float, alpha: Float): Color = Color(red, green, blue, alpha)

fun colorOf(red: Float, green: Float, blue: Float): Color = Color(red, green, blue)

object AppColors {
    val playerControls = hexColor(ThemeColors.iconTint)
    val badgeBackground = hexColor(ThemeColors.badgeBackground)
}

object MainColor {
    const val BrightAccent = ThemeColors.highlightHex
}

val playerBackgroundColor = hexColor(ThemeColors.overlayBackground)

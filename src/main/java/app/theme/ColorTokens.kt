/*
 * Holds the app's color tokens and helpers that build Colors from hex strings or float channels.
 * Both helpers clamp alpha to 0..1, and parseHexColor falls back to magenta rather than throwing,
 * so a bad token shows up on screen instead of crashing.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val scrim = Color.Black.copy(alpha = 0.3f)
val error = Color(220, 17, 17)
val success = Color(31, 191, 148)
val surface = Color(34, 34, 34)
val accent = Color(184, 123, 93)

fun String.parseHexColor(alpha: Float): Color {
    return try {
        // The OR with 0xFF000000 sets an opaque alpha byte, so "1FBF94" becomes 0xFF1FBF94 before
        // copy applies the clamped alpha.
        Color(this.removePrefix("#").toLong(16) or 0xFF000000).copy(
            alpha = alpha.coerceIn(0f, 1f),
        )
    } catch (e: Exception) {
        // Any parse failure, such as an empty or non-hex string, lands here.
        Color.Magenta.copy(
            alpha = alpha.coerceIn(0f, 1f),
        )
    }
}

fun argb(
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float = 1f,
): Color {
    // Out-of-range channels are clamped, so a red of 1.2 becomes 1.0.
    return Color(
        red.coerceIn(0f, 1f),
        green.coerceIn(0f, 1f),
        blue.coerceIn(0f, 1f),
        alpha.coerceIn(0f, 1f),
    )
}

/**
 * The tokens that callers read as ColorTokens.x: the Color values above, and "#RRGGBB" strings
 * for the ones that callers parse themselves.
 */
object ColorTokens {
    val scrim = app.theme.scrim
    val surface = app.theme.surface
    val success = app.theme.success
    val error = app.theme.error
    const val accent = "#B87B5D"
    const val focusBorder = "#FFC34D"
    const val inputBackground = "#2A2A34"
    const val sidebarBackground = "#1E1E26"
    const val border = "#FFFFFF"
    const val divider = "#4A4A55"
    const val checkmark = "#1FBF94"
    const val checkBadge = "#1FBF94"
    const val badgeBackground = "#2A2A34"
    const val badgeText = "#FFFFFF"
    const val gray = "#8E8E99"
    const val lightGrey = "#C9C9D1"
    const val white = "#FFFFFF"

    /**
     * Parses the given hex just as parseHexColor does.
     */
    fun success(hex: String, alpha: Float): Color = hex.parseHexColor(alpha)

    fun parseHexColor(hex: String, alpha: Float): Color = hex.parseHexColor(alpha)
}

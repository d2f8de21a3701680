package app.theme

import androidx.compose.ui.graphics.Color

val scrim = Color.a().copy(alpha = 0.3f)
val error = Color(220, 17, 17)
val success = Color(31, 191, 148)
val surface = Color(34, 34, 34)
val accent = Color(184, 123, 93)

fun String.parseHexColor(alpha: Float): Color {
    return try {
        // ORing in 0xFF000000 makes a six-digit "#RRGGBB" opaque before the clamped alpha replaces
        // it; non-hex input throws into the fallback.
        Color(this.removePrefix("#").toLong(16) or 0xFF000000).copy(
            alpha = alpha.coerceIn(0f, 1f),
        )
    } catch (e: Exception) {
        Color.h().copy(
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
    return Color(
        red.coerceIn(0f, 1f),
        green.coerceIn(0f, 1f),
        blue.coerceIn(0f, 1f),
        alpha.coerceIn(0f, 1f),
    )
}

package app.focus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class Badge(
    val text: String,
    val bgColor: Color,
    val textColor: Color = Color.Black,
    val style: TextStyle? = null,
    val isForceTransparency: Boolean = false,
    val type: BadgeType = BadgeType.TEXT_ONLY,
    val iconsData: List<IconData>? = null
    ) {
    /**
     * Makes it easier to specify hex colors.
     * A color that can't be parsed becomes black.
     */
    constructor(text: String, bgColor: String, textColor: String = "", forceTransparency: Boolean = false) :
            this(
                text,
                try {
                    // Alpha is forced opaque: "#1A2B3C" gives 0xFF1A2B3C, and "80FF0000" gives
                    // 0xFFFF0000.
                    Color(bgColor.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Black
                },
                try {
                    // The default empty string cannot be parsed, so the text colour is black.
                    Color(textColor.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Black
                },
                isForceTransparency = forceTransparency
            )
}

/** How a badge is drawn: text alone, subtext, text with icons, or text inside a border. */
enum class BadgeType { TEXT_ONLY, SUBTEXT_ONLY, TEXT_AND_ICONS, TEXT_WITH_BORDERS }

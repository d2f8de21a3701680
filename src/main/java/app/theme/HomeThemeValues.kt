package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// The theme values that the home rows (rows.StoriesRow) read, by the names they use.

val mediumSpacing: Dp get() = Dimensions.mediumSpacing
val tinySpacing: Dp get() = Dimensions.tinySpacing

/** The thumbnails' text palettes. */
object ThumbnailTextStyle {
    object TextPalette {
        val Standard: app.theme.TextPalette get() = app.theme.TextPalette.Standard
    }
}

/** The poster cards' focus, which decides their border. */
enum class CardFocusState { Focused, Unfocused }

/** A poster card's logo, drawn over it. */
data class CardLogo(val url: String)

/** Text in the primary (white) and the secondary (description) colour, at [metrics]' regular weight. */
fun primaryTextStyle(metrics: FontMetrics): TextStyle = regularStyle(metrics).copy(color = hex(ThemeColors.white()))
fun secondaryTextStyle(metrics: FontMetrics): TextStyle =
    regularStyle(metrics).copy(color = hex(ThemeColors.descriptionTextColor))

private fun hex(color: String) = Color(color.removePrefix("#").toLong(16) or 0xFF000000)

val tileSizeWithMedium: Dp get() = Dimensions.tileSizeWithMedium

/** How the text and icon at a thumbnail's top end are drawn, by the name the livestream row uses. */
typealias IconStyle = TopRightTextStyle

/** Where a thumbnail's badge sits. */
enum class BadgeAlignment { TopStart, TopEnd }

/** A livestream thumbnail's texts: its [title] and project, the line below it and the text and icon at its top end. */
fun LivestreamAccessoryParams(
    title: String,
    projectTitle: String,
    bottomText: String?,
    topRightText: String? = null,
    topRightIcon: Int? = null,
    topRightIconStyle: TopRightTextStyle = TopRightTextStyle.StandardGray,
) = PhotonThumbnailAccessoryText(
    projectTitle = projectTitle,
    watchableTitle = title,
    bottomText = bottomText,
    topRightText = topRightText,
    topRightIcon = topRightIcon,
    topRightStyle = topRightIconStyle,
)

/*
 * Holds the optional text pieces and styles for a thumbnail overlay: every text and the icon
 * default to null, the styles to StandardGray and GraySingleLine, and the badge to
 * Indicator.None.INSTANCE.
 */
package app.theme

data class PhotonThumbnailAccessoryText(
    val projectTitle: String? = null,
    val watchableTitle: String? = null,
    val bottomText: String? = null,
    val topRightText: String? = null,
    val topRightIcon: Int? = null,
    val topRightStyle: TopRightTextStyle = TopRightTextStyle.StandardGray,
    val bottomStyle: LineStyle = LineStyle.GraySingleLine,
    val badgeStyle: Indicator = Indicator.None.INSTANCE
)

enum class TopRightTextStyle { StandardGray, BoldWhite }

enum class LineStyle { GraySingleLine, WhiteMultiLine }

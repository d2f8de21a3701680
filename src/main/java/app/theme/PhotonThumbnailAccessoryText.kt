package app.theme

/**
 * Text and icon fields default to null; badge defaults to None.
 */
data class PhotonThumbnailAccessoryText(
    val projectTitle: String? = null,
    val watchableTitle: String? = null,
    val bottomText: String? = null,
    val topRightText: String? = null,
    val topRightIcon: Int? = null,
    val topRightStyle: CardContainer = CardContainer.StandardGray,
    val bottomStyle: RepeatMode = RepeatMode.GraySingleLine,
    val badgeStyle: Indicator = Indicator.None
)

package sidebar

/**
 * The player's sidebar button: shown only when [isVisible], with its label and the icons for the
 * open and the closed sidebar (resource ids).
 */
data class SidebarButton(
    val isVisible: Boolean = false,
    val labelRes: Int = 0,
    val openIconRes: Int = 0,
    val closedIconRes: Int = 0,
)

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dimension tokens for the app, as Dp (Dimensions.java holds the same values as floats, and the
 * screen width read from the current configuration)
 */
object Dimensions {
    /**
     * bigTileSize and smallTileSize start from the same 69 but are separate fields. The two
     * derived tile sums read bigTileSize only.
     */
    val bigTileSize = 69.dp
    val smallTileSize = 69.dp
    val fieldHeight = 50.dp
    val mediumSpacing = 13.dp
    val smallSpacing = 9.dp
    val largeSpacing = 110.dp
    val sheetHeight = 40.dp
    val iconSize = 21.dp
    val thinLine = 2.5.dp
    val hairline = 2.dp
    val smallRadius = 8.dp
    val buttonHeight = 72.dp
    /** 13 plus 69. */
    val tileSizeWithMedium = mediumSpacing + bigTileSize
    /** 69 plus 9. */
    val tileSizeWithSmall = bigTileSize + smallSpacing
    val fieldWidthLarge = 60.dp
    val tileWidthLarge = 85.5.dp
    val panelWidth = 291.dp
    val dividerWidth = 7.5.dp
    val tinySpacing = 3.dp
    val minimalSpacing = 4.dp
    /**
     * The season picker's start before its inset (in dp, as numbers): the theater header's width
     * (tileSizeWithMedium) less the divider's, so its first button starts where the header's do,
     * right of the side navigation.
     */
    val itemSpacing = 82
    val itemInset = 7.5
    val maxSpacing = 160.dp

    // Read by single screens: the side navigation's width (its items fill the sidebar's column,
    // maxSpacing wide), the bottom navigation bar's height,
    // the inset of a card's content, a screen's side padding and the scrubber's bottom spacing
    val navWidth = maxSpacing
    val navBarHeight = 40.dp
    val cardHorizontalInset = 13.dp
    val horizontalPadding = 69.dp
    val ScrubberSpacing = 40.dp

    // Screen width taken from the current configuration, read again on every call
    @Composable
    fun getScreenWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp
}

/** A badge's height (TVBadge; its vertical padding adds 7dp, so 20dp gives 27dp) and the padding around its text */
val badgeHeight = 20.dp
val badgeTextPadding = 0.dp

/** A screen's side padding, as the player's overlays read it. */
val screenPadding = Dimensions.horizontalPadding

package app.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing scale
 */
object SpacingScale {
    // Spacing scale
    val space0 = 0.dp
    /**
     * The scale doubles from 1 to 256. 24, 48 and 96 add midpoints between 16 and 32, 32 and 64,
     * and 64 and 128.
     */
    val space1 = 1.dp
    val space2 = 2.dp
    val space4 = 4.dp
    val space8 = 8.dp
    val space16 = 16.dp
    val space24 = 24.dp
    val space32 = 32.dp
    val space48 = 48.dp
    val space64 = 64.dp
    val space96 = 96.dp
    val space128 = 128.dp
    val space256 = 256.dp
    /** The screens' side inset, as the player's scrubber reads it. */
    val HorizontalPadding = Dimensions.horizontalPadding
}

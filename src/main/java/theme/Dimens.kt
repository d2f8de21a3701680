package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimensions

/** The player controls' sizes: the base button, the bottom row's buttons, insets and spacing. */
object Dimens {
    val buttonSize = 36.dp
    val bottomButtonSize = 24.dp
    val spacing = Dimensions.smallSpacing
    // A nudge of the scrubber (right and down) and of the bottom row (right): the scrubber's time stays in the frame.
    val horizontalInset = Dimensions.minimalSpacing
    val bottomInset = 40.dp
    val bottomRowPadding = Dimensions.tinySpacing
}

/** Spacing steps of the screens; buttonGap is a plain number of dp that callers halve. */
object Spacing {
    val extraSmall = Dimensions.tinySpacing
    val small = Dimensions.smallSpacing
    val medium = Dimensions.mediumSpacing
    val large = 24.dp
    const val buttonGap = 16
}

object AppShapes {
    val badgeCornerRadius = Dimensions.smallRadius
}

val smallSpacing = Dimensions.smallSpacing
val smallTileSize = Dimensions.smallTileSize
val tileSizeWithMedium = Dimensions.tileSizeWithMedium
val dividerWidth = Dimensions.dividerWidth
val screenTopSpacing = Dimensions.mediumSpacing
val endPadding = Dimensions.mediumSpacing
val listPadding = Dimensions.smallSpacing
/** The height of a row of small tiles with its title. */
val rowHeight = Dimensions.tileSizeWithMedium + Dimensions.bigTileSize

@Composable
fun screenWidth(): Dp = Dimensions.getScreenWidth()

/** The 8dp step of the spacing scale, as the audio and captions sidebar reads it. */
val space8 = 8.dp

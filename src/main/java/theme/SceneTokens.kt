package theme

import androidx.compose.ui.unit.Dp
import app.theme.Dimensions

/** The colour tokens of app.theme under the package that the scenes sidebar imports. */
typealias ColorTokens = app.theme.ColorTokens

/** The width of the scene card's selection rings. */
fun getHairline(): Dp = Dimensions.hairline

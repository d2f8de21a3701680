package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How far a large Photon button's edge sits inside its bounds while it is not focused: the start
 * spacer that keeps its size steady. Content that lines up with the button's edge starts this much
 * further in.
 */
val buttonStartInset: Dp
    get() = LayoutSpec.Large.let { it.horizontalMargin + it.expandedHorizontalPadding - it.horizontalPadding }.dp

/** A "#RRGGBB" colour with the given alpha; text that is not hex gives Magenta, as the themed colours do. */
fun colorFromHex(hex: String, alpha: Float = 1f): Color = try {
    Color(hex.removePrefix("#").toLong(16) or 0xFF000000).copy(alpha = alpha)
} catch (e: NumberFormatException) {
    Color.Magenta
}

/** The regular style of a details-table item. */
fun FontMetrics.toItemTextStyle(): TextStyle = regularStyle

package app.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A logo thumbnail's state is its border style: Thick while selected, Thin otherwise. Under the
 * names the thumbnail reads, visible marks it selected, shape is its shadow, color and opacity the
 * outline's; the image shows whole in both states (no style holds an image alpha).
 */
typealias PhotonLogoState = BorderStyle

val BorderStyle.isSelected: Boolean get() = visible
val BorderStyle.shadow: Shadow get() = shape
val BorderStyle.imageAlpha: Float get() = 1f
val BorderStyle.outlineColor: String get() = color
val BorderStyle.outlineAlpha: Float get() = opacity

/** A shadow given by its blur radius, vertical offset and alpha. */
fun PhotonShadow(blurRadius: Float, offsetY: Float, alpha: Float): Shadow =
    Shadow(radius = blurRadius, offset = offsetY, alpha = alpha)

/** Draws the shadow behind the content, with rounded corners. */
fun Modifier.drawShadowBehind(shadow: Shadow, cornerRadius: Dp): Modifier = photonShadow(shadow, cornerRadius)

/** A "#RRGGBB" colour with the given alpha. */
fun String.withAlpha(alpha: Float): Color = colorWithAlpha(this, alpha)

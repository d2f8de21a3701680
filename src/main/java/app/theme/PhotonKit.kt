package app.theme

import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** argb under the names the Photon components call it by: channels 0..1, alpha last. */
fun rgbaColor(red: Float, green: Float, blue: Float, alpha: Float): Color = argb(red, green, blue, alpha)

fun colorOf(red: Float, green: Float, blue: Float, alpha: Float): Color = argb(red, green, blue, alpha)

fun rgb(red: Float, green: Float, blue: Float): Color = argb(red, green, blue)

fun rgbColor(red: Float, green: Float, blue: Float): Color = argb(red, green, blue)

/** A Shadow's parts under the names the components read: the blur radius and a vertical offset. */
val Shadow.blur: Float get() = radius
val Shadow.blurRadius: Float get() = radius
val Shadow.opacity: Float get() = alpha
val Shadow.offsetY: Float get() = offset
val Shadow.offsetX: Float get() = 0f

/** The shadow, drawn only while enabled. */
fun Modifier.photonShadow(shadow: Shadow, enabled: Boolean): Modifier =
    if (enabled) photonShadow(shadow) else this

/** No ripple: provided to LocalRippleConfiguration where a component shows focus without one. */
val NoRippleTheme: RippleConfiguration? = null

/** The smallest width and height of a Photon button's content, before its padding. */
val PhotonButtonMinSize = 24.dp

/**
 * A ButtonState's values under the names the Photon button reads. The state's background alpha is
 * alpha and its content alpha scale (0.38 when disabled); text is the content colour, textStyle the
 * shadow, multiSelect whether the button is expanded (the focused and pressed states), selectable
 * whether a checkable button is checked, elevation its border alpha.
 */
val ButtonState.backgroundColor: String get() = background
val ButtonState.backgroundAlpha: Float get() = alpha
val ButtonState.contentColor: String get() = text
val ButtonState.contentAlpha: Float get() = scale
val ButtonState.borderAlpha: Float get() = elevation
val ButtonState.progressColor: String get() = tint
val ButtonState.shadow: Shadow get() = textStyle
val ButtonState.expanded: Boolean get() = multiSelect
val ButtonState.checked: Boolean get() = selectable
val ButtonState.checkedIconColor: String get() = iconColor
val ButtonState.uncheckedIconColor: String get() = foreground

/**
 * A LayoutSpec's paddings under the names the Photon button reads, in dp: width and height are the
 * vertical and horizontal padding, gap and iconSize the same grown on focus, radius the outer margin.
 */
val LayoutSpec.verticalPadding: Float get() = width
val LayoutSpec.horizontalPadding: Float get() = height
val LayoutSpec.expandedVerticalPadding: Float get() = gap
val LayoutSpec.expandedHorizontalPadding: Float get() = iconSize
val LayoutSpec.horizontalMargin: Float get() = radius
val LayoutSpec.textStyle: FontMetrics get() = style

/** A button's text style for its metrics. */
fun textStyleOf(metrics: FontMetrics): TextStyle = metrics.mediumStyle

/** A shadow given by its blur, vertical offset and alpha. */
fun Shadow(blur: Float, offsetY: Float, alpha: Float): Shadow = Shadow(radius = blur, offset = offsetY, alpha = alpha)

val smallSpacing = Dimensions.smallSpacing

/** The space above a row of buttons under a text block. */
val buttonRowSpacing = Dimensions.mediumSpacing

/*
 * Provides a modifier that gives a composable a shadow and clips it to a circle or a rounded
 * rectangle. photonShadow picks the path by platform level. From API 28 it calls drawShadowBehind,
 * which paints the shape through a Skia drop-shadow-only filter. Below that it falls back to
 * Compose's elevation shadow. Both results are then clipped to the same shape.
 */
package app.theme

import android.os.Build

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.skiaPaint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.ImageFilter

/**
 * Draws the shadow before the node's content, over the full layout bounds, using an oval when
 * circle is set and a rounded rectangle otherwise.
 */
fun Modifier.drawShadowBehind(
    alpha: Float = 1f,
    cornerRadius: Dp = 0.dp,
    radius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    circle: Boolean
) = this.drawBehind {
    // The theme shadow color with the given alpha applied, resolved again on every draw pass.
    val shadowColor = ThemeColors.getShadowColor().parseHexColor(
        alpha = alpha
    ).toArgb()
    val paintColor = Color.Transparent.toArgb()

    drawIntoCanvas { canvas ->
        val paint = Paint()

        // Only the framework shadow layer is visible; the shape itself is painted transparent
        paint.skiaPaint.apply {
            color = paintColor
            // The blur sigma is half the radius in pixels: a radius of 8dp at density 2 is 16px,
            // giving a sigma of 8 on both axes.
            imageFilter = ImageFilter.makeDropShadowOnly(
                offsetX.toPx(),
                offsetY.toPx(),
                radius.toPx() / 2,
                radius.toPx() / 2,
                shadowColor
            )
        }

        if (circle) {
            canvas.drawOval(
                0f,
                0f,
                size.width,
                size.height,
                paint
            )
        } else {
            canvas.drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                paint,
            )
        }
    }
}

@Suppress("DEPRECATION")
fun Modifier.photonShadow(shadow: Shadow, cornerRadius: Dp = 0.dp, circle: Boolean = false): Modifier {
    val shape = if (circle) CircleShape else RoundedCornerShape(cornerRadius)
    // Only radius, alpha and a vertical offset reach the custom path; the fallback uses just the
    // radius as elevation.
    val androidShadow =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.drawShadowBehind(
                radius = shadow.radius.dp,
                cornerRadius = cornerRadius,
                circle = circle,
                alpha = shadow.alpha,
                offsetY = shadow.offset.dp
            )
        } else {
            this.shadow(
                elevation = shadow.radius.dp,
                shape = shape
            )
        }

    // The clip comes after the shadow in the chain, so the content is cut to the shape while the
    // shadow drawn outside it stays visible.
    return androidShadow.clip(shape)
}

/*
 * Builds Compose text styles from a FontMetrics. Size, line height and letter spacing come from
 * the metrics, the family comes from three bundled fonts, and the weight depends on which accessor
 * is used. Every accessor ends in createTextStyle, which also reads the injected theme color on
 * each call.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import app.strings.MontserratResource

/**
 * Font family with one bundled font resource per weight
 */
val defaultStyle = FontFamily(
    Font(MontserratResource.FONT_MONTSERRAT_LIGHT, weight = FontWeight.Light),
    Font(MontserratResource.FONT_MONTSERRAT_BOLD, weight = FontWeight.Medium),
    Font(MontserratResource.FONT_MONTSERRAT_EXTRABOLD, weight = FontWeight.Bold )
)

/**
 * Used to provide styles for text
 * Size, line height and letter spacing are taken from the given FontMetrics
 */
val FontMetrics.regularStyle: TextStyle
    get() = createTextStyle(this, weight = FontWeight.Light)

val FontMetrics.mediumStyle: TextStyle
    get() = createTextStyle(this, weight = FontWeight.Medium)

val FontMetrics.boldStyle: TextStyle
    get() = createTextStyle(this, weight = FontWeight.Bold)

// The same styles as calls: regularStyle(metrics) and metrics.regularStyle()
fun regularStyle(font: FontMetrics): TextStyle = font.regularStyle

fun mediumStyle(font: FontMetrics): TextStyle = font.mediumStyle

fun boldStyle(font: FontMetrics): TextStyle = font.boldStyle

/**
 * JvmName stops this clashing on the JVM with the top-level regularStyle(font), which compiles to
 * the same signature; the same holds for the two functions below.
 */
@JvmName("regularStyleOf")
fun FontMetrics.regularStyle(): TextStyle = regularStyle

@JvmName("mediumStyleOf")
fun FontMetrics.mediumStyle(): TextStyle = mediumStyle

@JvmName("boldStyleOf")
fun FontMetrics.boldStyle(): TextStyle = boldStyle

/**
 * Returns a new TextStyle on each call, so every property access picks up the current injected
 * color.
 */
fun createTextStyle(
    metrics: FontMetrics,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal
) = TextStyle(
    fontFamily = defaultStyle,
    color = try {
        val colorHex = ThemeColors.getInjectedColor().removePrefix("#")
        // The OR forces full alpha: "#336699" becomes 0x336699 | 0xFF000000 = 0xFF336699, and an
        // eight-digit value's own alpha byte is overwritten too.
        val colorLong = colorHex.toLong(radix = 16) or 0x0000000FF000000
        androidx.compose.ui.graphics.Color(colorLong)
    } catch (e: Exception){
        // Any parse failure, such as non-hex digits, leaves the color unspecified instead of
        // throwing.
        Color.Unspecified
    },
    fontSize = metrics.fontSize.sp,
    fontWeight = weight,
    fontStyle = style,
    lineHeight = metrics.lineHeight.sp,
    letterSpacing = metrics.letterSpacing.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true)
)

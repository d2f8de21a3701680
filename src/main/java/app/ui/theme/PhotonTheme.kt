package app.ui.theme

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.FontMetrics
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.regularStyle

/** The Photon theme as the modals read it: app.theme's tokens under these names. */
object PhotonTypography {
    val title: FontMetrics = TypographyTokens.title
}

/** Text on a modal's white surface is dark. */
object PhotonColors {
    val text: String = ThemeColors.dark()
}

object PhotonBrushes {
    /** A modal's frame: the accent colour fading into the highlight. */
    val modalBorder: Brush = Brush.linearGradient(listOf(hexColor(ThemeColors.accent()), hexColor(ThemeColors.highlight())))
}

/** A 2dp border in the brush, with rounded corners. */
fun Modifier.photonBorder(brush: Brush, cornerRadius: Dp): Modifier =
    border(2.dp, brush, RoundedCornerShape(cornerRadius))

fun FontMetrics.toTextStyle(): TextStyle = regularStyle

/** The player screen's background. */
val PlayerBackgroundColor: Color = hexColor(ThemeColors.overlayBackground)

private fun hexColor(hex: String): Color = Color(hex.removePrefix("#").toLong(16) or 0xFF000000)

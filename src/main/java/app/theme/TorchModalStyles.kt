package app.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.theme.PhotonBrushes
import app.ui.theme.photonBorder

/** The colours of ThemeColors as the guild modals name them ("#RRGGBB" strings): their text is light, on their dark surface. */
object HexColors {
    const val primaryText = ThemeColors.textPrimary
}

/** A modal's title: medium weight. */
fun titleTextStyle(size: FontMetrics): TextStyle = size.mediumStyle

/** A modal's body text: regular weight. */
fun bodyTextStyle(size: FontMetrics): TextStyle = size.regularStyle

/** A modal's card: the modal border around a rounded surface of the "#RRGGBB" [color]. */
fun Modifier.modalSurface(color: String, cornerRadius: Dp): Modifier =
    photonBorder(PhotonBrushes.modalBorder, cornerRadius)
        .background(Color(color.removePrefix("#").toLong(16) or 0xFF000000), RoundedCornerShape(cornerRadius))

/*
 * Draws a thin progress bar as two 3 dp lines stacked at the top start of a Box: a full-width
 * faded track and a full-colour filled part.
 */
package app.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.text.thenIf as applyIf

@Composable
fun PhotonProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    // Theme text color given as a hex string, made fully opaque
    color: Color = try {
        Color(ThemeColors.getThemeTextColor().removePrefix(prefix = "#").toLong(radix = 16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Magenta
    },
    trackAlpha: Float = 0.3f,
    enabled: Boolean = true
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // trackAlpha fades only the track, 0.3 by default, so the filled part drawn over it stands
        // out.
        val indicatorModifier = Modifier
            .fillMaxWidth()
            .alpha(trackAlpha)
            .applyIf(enabled, ProgressTrackModifierLambda)
        Divider(
            modifier = indicatorModifier,
            color = color,
            thickness = 3.dp
        )
        // progress is the filled fraction of the width; 0.4 fills 40 percent.
        val progressModifier = Modifier
            .fillMaxWidth(progress)
            .applyIf(enabled, ProgressIndicatorModifierLambda)
        // Drawn second, so it lies on top of the track.
        Divider(
            modifier = progressModifier,
            color = color,
            thickness = 3.dp
        )
    }
}

/*
 * Draws a drawable resource as a square icon tinted with one colour, by default the theme text
 * colour.
 */
package app.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.text.thenIf as applyIf

// =============================================================================
// Composable Functions
// =============================================================================

@Composable
fun PhotonIcon(
    iconRes: Int,
    // Theme text color given as a hex string, made fully opaque
    tint: Color = try {
        // Evaluated on each call that omits tint; "#1A2B3C" parses to 0x1A2B3C, and or-ing
        // 0xFF000000 sets the alpha byte, giving 0xFF1A2B3C. Any failure, such as non-hex text,
        // gives Magenta.
        Color(ThemeColors.getThemeTextColor().removePrefix(prefix = "#").toLong(radix = 16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Magenta
    },
    size: Dp = 16.dp,
    showInset: Boolean = true,
    modifier: Modifier = Modifier
) {
    // showInset and the inset lambda go to applyIf after the size is set.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.size(size).applyIf(showInset, PhotonIconModifierLambda),
        colorFilter = ColorFilter.tint(tint)
    )
}

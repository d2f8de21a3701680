/*
 * Lays out a help panel that takes the right 30% of the screen and splits it by height, 80% and
 * 20%. The top part sits on the primary theme background and stacks a title, a centred paragraph
 * and a 191 dp QR code with a subtitle. The bottom part sits on the secondary background and shows
 * a website prompt above the user-visible help address. The QR code's address, its bitmap
 * generator and the enabled flag are passed straight through to qrCodeWithSubtitle. Both
 * background colours are hex strings turned into opaque colours by parseThemeColor.
 */
package app.talsator.ui

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.qrCodeWithSubtitle
import app.resources2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import theme.mediumStyle
import theme.regularStyle

@Composable
fun HelpPanel(
    qrCodeUrl: String,
    userVisibleHelpUrl: String,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap?,
    isEnabled: Boolean
) {
    // Arrangement.End pushes the single narrow column against the right edge and leaves the rest
    // of the row empty.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.End
    ) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.3f)
        ) {
            Row(
                modifier = Modifier
                    .background(parseThemeColor(ThemeColors.primaryBackground))
                    .weight(0.8f)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 33.dp, vertical = 30.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(StringIds.frux_sign_in_get_help),
                        style = regularStyle(TypographyTokens.titleLarge)
                    )
                    Spacer(modifier = Modifier.height(21.dp))
                    Text(
                        text = stringResource(StringIds.frux_sign_in_help_paragraph),
                        textAlign = TextAlign.Center,
                        style = mediumStyle(TypographyTokens.labelLarge)
                    )
                    Spacer(modifier = Modifier.height(21.dp))
                    // isLoading is fixed at false, so any loading display comes only from the
                    // generator producing the bitmap.
                    qrCodeWithSubtitle(
                        qrCodeUrl = qrCodeUrl,
                        qrCodeGenerator = qrCodeGenerator,
                        size = 191.dp,
                        isLoading = false,
                        isEnabled = isEnabled
                    )
                }
            }
            Row(
                modifier = Modifier
                    .weight(0.2f)
                    .background(parseThemeColor(ThemeColors.secondaryBackground)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(StringIds.frux_sign_in_visit_us_on_website),
                        style = mediumStyle(TypographyTokens.labelLarge)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The address is shown as plain text, with no tap handling.
                    Text(
                        text = userVisibleHelpUrl,
                        style = regularStyle(TypographyTokens.titleMedium)
                    )
                }
            }
        }
    }
}

// Parses a hex color string as fully opaque; malformed input falls back to transparent.
private fun parseThemeColor(hex: String): Color {
    return try {
        // For "#1A2B3C", removing the prefix leaves "1A2B3C", which parses to 0x1A2B3C. OR-ing
        // that with 0xFF000000 gives 0xFF1A2B3C, which is fully opaque. An eight-digit value such
        // as "80112233" also ends up with its top byte forced to FF, so any alpha given in the
        // string is lost.
        Color(0xFF000000 or hex.removePrefix("#").toLong(16))
    } catch (e: Exception) {
        Color.Transparent
    }
}

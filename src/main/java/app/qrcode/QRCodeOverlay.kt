/*
 * Draws a colored card holding a title and a QR code, with an optional subtitle below it. The QR
 * bitmap comes from a caller-supplied suspend generator and is kept in remembered state. That
 * state starts null and is refilled whenever the URL changes, so the empty QR background box shows
 * until the first bitmap arrives. Every color comes from a hex string parsed by safeParseColor.
 */
package app.qrcode

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.experiments.QRCodeOverlayData as QrCodeOverlayData
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.regularStyle

// Parses a "#RRGGBB"-style hex string as an opaque color, falling back when it is not valid hex.
private inline fun String.safeParseColor(): Color =
    try {
        // OR-ing in 0xFF000000 forces full alpha, so "#1A2B3C" parses to 0x1A2B3C and becomes
        // opaque 0xFF1A2B3C.
        Color(removePrefix("#").toLong(16) or 0xFF000000L)
    } catch (e: Exception) {
        // Any text that fails toLong(16), such as a color name, ends up here instead of throwing
        // during composition.
        Color.Unspecified
    }

@Composable
fun QRCodeOverlay(
    data: QrCodeOverlayData,
    modifier: Modifier = Modifier,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap
) {
    var bitmap by remember { mutableStateOf<ImageBitmap?>(null) }

    // Keyed on the URL only, so a new URL cancels and restarts generation, while changes to title
    // or colors do not regenerate the bitmap.
    LaunchedEffect(data.qrCodeUrl) {
        // A blank URL skips generation and leaves the previously generated bitmap, or null, in
        // place.
        if (data.qrCodeUrl.isNotBlank()) {
            bitmap = qrCodeGenerator(data.qrCodeUrl, true).asImageBitmap()
        }
    }
    Column(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = data.bgColor.safeParseColor(),
                    shape = RoundedCornerShape(3.dp)
                )
                .padding(6.dp)
        ) {
            Text(
                text = data.title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally).padding(bottom = 6.dp),
                color = ThemeColors.textPrimary.safeParseColor(),
                style = regularStyle(font = TypographyTokens.titleLarge),
            )
            // QR Code
            Box(
                Modifier.size(89.5.dp).background(
                    color = ThemeColors.qrBackground.safeParseColor(),
                    shape = RoundedCornerShape(3.dp)
                ),
            ) {
                // Nothing is drawn inside the box until the generator has returned.
                bitmap?.let {
                    // At 77.5dp inside the 89.5dp box, the image leaves a 6dp border on each side;
                    // FilterQuality.None keeps module edges sharp when scaled.
                    Image(
                        bitmap = it,
                        contentDescription = data.qrCodeUrl,
                        modifier = Modifier
                            .size(77.5.dp)
                            .align(Alignment.Center).testTag("qr-code"),
                        filterQuality = FilterQuality.None
                    )
                }
            }
        }
        // The subtitle sits outside the colored card and is omitted when blank.
        if (data.subtitle.isNotBlank()) {
            Text(
                text = data.subtitle, color = ThemeColors.textPrimary.safeParseColor(),
                style = regularStyle(font = TypographyTokens.captionMedium),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 4.dp),
            )
        }
    }
}

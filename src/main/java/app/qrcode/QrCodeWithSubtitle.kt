/*
 * Draws a QR code for a piece of text on a rounded white square, with an optional dark overlay and
 * an optional subtitle, plus a stacked "or" separator. The QR image is produced off the
 * composition by a suspend generator and kept in remembered state, so the square shows empty white
 * until the first bitmap arrives. The overlay is driven by two animations: a crossfade that adds
 * or removes it, and a separate alpha animation for its darkness.
 */
package app.qrcode

import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.theme.TypographyTokens
import app.theme.boldStyle

@Composable
fun QrCodeWithSubtitle(
    modifier: Modifier = Modifier,
    qrText: String? = null,
    qrCodeGenerator: suspend (String, Boolean?) -> Bitmap,
    qrSize: Dp = 174.dp,
    subtitle: String? = "",
    dimmed: Boolean,
    instant: Boolean,
) {
    // Held across recompositions so a new bitmap replaces the old one only once generation
    // finishes.
    var qrBitmap by remember { mutableStateOf<ImageBitmap?>(null) }

    // The previous bitmap is kept when qrText becomes null.
    LaunchedEffect(qrText) {
        // Keyed on qrText, so the generator runs again only when the text changes, and an earlier
        // run is cancelled if the text changes mid-generation.
        qrText?.let { qrBitmap = qrCodeGenerator(it, true).asImageBitmap() }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The image is drawn smaller than its white box, leaving a border: with the default 174.dp
        // the image is about 151.4.dp, leaving roughly 11.3.dp of white on each side.
        val composeQrSize = qrSize * 0.87f
        Box {
            Box(
                modifier = Modifier
                    .size(qrSize)
                    .background(Color.White, RoundedCornerShape(12.dp))
            ) {
                qrBitmap?.let {
                    Image(
                        it,
                        contentDescription = qrText,
                        modifier = Modifier
                            .size(composeQrSize)
                            .align(Alignment.Center)
                            .testTag("qr-code")
                    )
                }
            }

            // Animates toward 0.95 when dimmed and 0 otherwise, using its default animation rather
            // than the instant flag.
            val qrCodeAlpha: State<Float> = animateFloatAsState(
                targetValue = if (dimmed) 0.95f else 0f,
                label = "qrCode"
            )
            // instant sets the fade to 0 ms, so the overlay appears or vanishes at once; otherwise
            // it fades over 300 ms.
            Crossfade(
                dimmed,
                animationSpec = tween(durationMillis = if (instant) 0 else 300),
                label = "qrCodeDim"
            ) { qrVisible ->
                if (qrVisible) {
                    // Same size and corner radius as the white box, so it covers the QR square
                    // exactly.
                    Surface(
                        modifier = Modifier.size(qrSize),
                        shape = RoundedCornerShape(12.dp),
                        color = Color.Black.copy(alpha = qrCodeAlpha.value)
                    ) { }
                }
            }
        }

        // Null omits the subtitle, but the default empty string still lays out an empty Text with
        // its 9.dp top padding.
        subtitle?.let {
            // Width is fixed to qrSize and the text is centred, so the subtitle sits centred under
            // the square.
            Text(
                it,
                modifier = Modifier
                    .width(qrSize)
                    .align(Alignment.Start)
                    .padding(top = 9.dp),
                style = TypographyTokens.headlineSmall.boldStyle(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Stacks a divider, the localised "or" label and a second divider, centred horizontally.
 */
@Composable
fun OrBlock(fillColor: Color, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        OrDivider(fillColor)
        Text(
            stringResource(StringIds.or),
            modifier = Modifier.padding(vertical = 6.dp),
            style = TypographyTokens.headlineSmall.boldStyle()
        )
        OrDivider(fillColor)
    }
}

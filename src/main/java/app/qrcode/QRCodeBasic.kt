/*
 * Lays out a title, an optional subtitle, and a row with a QR code on one side and caller-supplied
 * alternate instructions on the other, separated by a vertical "or" divider. A launched effect
 * passes contentDescription to the supplied generator and stores the resulting bitmap in
 * remembered state. That state change recomposes the image box. Until the generator returns, or if
 * contentDescription is null, the 240dp box shows only its scrim background.
 */
package app.qrcode

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.theme.ColorTokens
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.boldStyle
import app.theme.mediumStyle
import app.theme.regularStyle

@Composable
internal fun BoxScope.QRCodeBasic(
    title: String,
    subtitle: String? = null,
    contentDescription: String? = null,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap,
    alternateInstructions: @Composable ColumnScope.(maxWidth: Dp) -> Unit,
) {
    // Null until the generator returns; it survives recomposition but is lost when this composable
    // leaves the composition.
    var qrCode: ImageBitmap? by remember { mutableStateOf(null) }
    // Keyed on contentDescription: a new value cancels any running generation and starts another,
    // and the previous bitmap stays on screen until the new one is assigned.
    LaunchedEffect(
        contentDescription,
    ) {
        contentDescription?.run {
            // contentDescription is both the string handed to the generator and the image's
            // accessibility text; the Boolean argument is always false here.
            qrCode = qrCodeGenerator(this, false).asImageBitmap()
        }
    }

    Column(
        modifier =
        Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = Dimensions.maxSpacing),
    ) {
        Text(
            modifier =
            Modifier
                .align(Alignment.Start)
                .padding(bottom = 25.dp),
            text = title,
            style = regularStyle(TypographyTokens.displayMedium),
        )
        // When subtitle is null, the whole line is skipped, including its bottom padding.
        subtitle?.let {
            Text(
                modifier =
                Modifier
                    .align(Alignment.Start)
                    .padding(bottom = 25.dp),
                text = subtitle,
                textAlign = TextAlign.Start,
                style = mediumStyle(TypographyTokens.captionLarge),
            )
        }
        // SpaceBetween pushes the QR column and the instructions box to the edges, with the
        // divider column between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                // The 200dp image centered in this 240dp box leaves a 20dp scrim margin on every
                // side.
                Box(
                    modifier =
                    Modifier
                        .size(240.dp)
                        .background(ColorTokens.scrim, shape = RoundedCornerShape(5.dp)),
                ) {
                    // Nothing is drawn in the box until qrCode has been set.
                    qrCode?.run {
                        // The test tag lets UI tests find the image, and the low filter quality
                        // applies when the bitmap is scaled to 200dp.
                        Image(
                            bitmap = this,
                            contentDescription = contentDescription,
                            modifier =
                            Modifier
                                .size(200.dp)
                                .align(Alignment.Center)
                                .testTag("qr-code"),
                            filterQuality = FilterQuality.Low,
                        )
                    }
                }
                // Giving the caption the box's 240dp width makes its centered text line up under
                // the QR code.
                Text(
                    modifier =
                    Modifier
                        .width(240.dp)
                        .align(Alignment.Start)
                        .padding(top = 9.dp),
                    text = stringResource(StringIds.scan_qr_code_basic),
                    textAlign = TextAlign.Center,
                    style = mediumStyle(TypographyTokens.subtitleLarge),
                )
            }
            // The 240dp height matches the QR box, and both dividers weigh 0.5, so they split
            // equally whatever height the padded "or" text leaves.
            Column(
                modifier = Modifier.height(240.dp),
            ) {
                OrDivider(color = Color.White.copy(alpha = 0.3f))
                Text(
                    modifier = Modifier.padding(vertical = 23.dp),
                    text = stringResource(StringIds.or),
                    style = boldStyle(TypographyTokens.headlineSmall),
                )
                OrDivider(color = Color.White.copy(alpha = 0.3f))
            }
            BoxWithConstraints(
                modifier =
                Modifier
                    .width(240.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Column {
                    // The qualified label reaches the BoxWithConstraints scope past the Column
                    // receiver; the width modifier keeps maxWidth at no more than 240dp.
                    alternateInstructions(this@BoxWithConstraints.maxWidth)
                }
            }
        }
    }
}

package app.qrcode

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.StringIds

/** Two lines with "or" between them, between the QR code and the typed code. */
@Composable
fun QrCodeDivider(color: Color, modifier: Modifier = Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        OrDivider(color)
        Text(stringResource(StringIds.or), Modifier.padding(vertical = 8.dp), color = Color.White)
        OrDivider(color)
    }
}

/** The QR code as the sign-in layouts call it: dimmed while the help panel shows, still on low-memory devices. */
@Composable
fun QrCodeWithSubtitle(
    modifier: Modifier = Modifier,
    url: String?,
    qrCodeGenerator: (String, Int, Int) -> Bitmap?,
    size: Dp,
    title: String,
    isHelpVisible: Boolean,
    isDeviceAvailable: Boolean,
) = QrCodeWithSubtitle(
    modifier = modifier,
    qrText = url,
    qrCodeGenerator = { text, _ -> qrCodeGenerator(text, 0, 0)!! },
    qrSize = size,
    subtitle = title,
    dimmed = isHelpVisible,
    instant = isDeviceAvailable,
)

package widgets

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.qrcode.QRCodeBasic as QrCodeBox

/**
 * The QR code of [dataUrl] under [title], as the help screen shows it: the loader draws the code
 * and [content] follows it at the code's width.
 */
@Composable
fun BoxScope.QRCodeBasic(
    title: String,
    dataUrl: String,
    qrCodeBitmapLoader: suspend (url: String, isLogo: Boolean) -> Bitmap?,
    content: @Composable ColumnScope.(qrSize: Dp) -> Unit,
) = QrCodeBox(
    title = title,
    contentDescription = dataUrl,
    qrCodeGenerator = { url: String, isLogo: Boolean -> checkNotNull(qrCodeBitmapLoader(url, isLogo)) },
    alternateInstructions = content,
)

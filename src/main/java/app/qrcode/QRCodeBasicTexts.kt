package app.qrcode

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The QR code box as the PIF screen calls it: [headerText] is its title, [bodyText] the line under
 * it and [footerText] the link that the code encodes (none drawn while it is blank).
 */
@Composable
internal fun BoxScope.QRCodeBasic(
    headerText: String,
    bodyText: String,
    footerText: String,
    qrBitmapFunction: suspend (String, Boolean) -> Any?,
    content: @Composable ColumnScope.(maxWidth: Dp) -> Unit,
) = QRCodeBasic(
    title = headerText,
    subtitle = bodyText,
    contentDescription = footerText.ifBlank { null },
    qrCodeGenerator = { url, dark -> qrBitmapFunction(url, dark) as Bitmap },
    alternateInstructions = content,
)

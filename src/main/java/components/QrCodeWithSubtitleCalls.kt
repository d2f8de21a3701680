package components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.qrcode.QrCodeWithSubtitle

/**
 * The QR code block under the name that the sign-in help panel imports: app.qrcode's QrCodeWithSubtitle
 * draws it, with no subtitle. While loading no code is drawn; a disabled code is dimmed.
 */
@Composable
fun qrCodeWithSubtitle(
    qrCodeUrl: String,
    qrCodeGenerator: suspend (String, Boolean) -> Bitmap?,
    size: Dp,
    isLoading: Boolean,
    isEnabled: Boolean,
) = QrCodeWithSubtitle(
    qrText = qrCodeUrl.takeUnless { isLoading },
    qrCodeGenerator = { text, flag ->
        qrCodeGenerator(text, flag ?: true) ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    },
    qrSize = size,
    subtitle = null,
    dimmed = !isEnabled,
    instant = false,
)

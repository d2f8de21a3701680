/*
 * Holds two fixed composable lambdas: an empty one, and a box-scoped one that shows
 * QrCodeWithSubtitle with no subtitle, undimmed and instant.
 */
package app.qrcode

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.qrcode2.generateQrPreview

internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable BoxScope.() -> Unit = {
        QrCodeWithSubtitle(
            qrCodeGenerator = { url, dark -> generateQrPreview(url, dark ?: true) },
            subtitle = null,
            dimmed = false,
            instant = true,
        )
    }
}

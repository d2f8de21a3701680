/*
 * Contract for turning a URL into a QR code bitmap, light or dark.
 */
package app.qrcode2

import android.graphics.Bitmap

interface QrCodeManager {
  suspend fun toBitmap(url: String, dark: Boolean, ): Bitmap
}

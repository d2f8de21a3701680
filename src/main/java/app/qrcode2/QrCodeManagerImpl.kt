package app.qrcode2

import android.graphics.Bitmap
import android.graphics.Color
import app.util.appendUtmSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import config.ApplicationType
import logging.LoggerFactory

class QrCodeManagerImpl(
  private val applicationtype: ApplicationType,
) : QrCodeManager {

  override suspend fun createQrCode(url: String, dark: Boolean, ): Bitmap {
    // The encoded text is the URL with the UTM source appended, not the bare url.
    val urlWithUtm = url.appendUtmSource(applicationtype.platformName)
    logger.debug {"QR code URL: $urlWithUtm"}
    
    val foregroundColor = if (dark) Color.BLACK else Color.WHITE
    
    val hints = mapOf(
      EncodeHintType.CHARACTER_SET to "UTF-8",
      EncodeHintType.MARGIN to 0,
    )
    
    val qrCodeWriter = QRCodeWriter()
    // Width and height of 0 make ZXing use its minimum size, one pixel per module, and MARGIN 0
    // leaves no quiet zone.
    val bitMatrix = qrCodeWriter.encode(urlWithUtm, BarcodeFormat.QR_CODE, 0, 0, hints)
    // ARGB_8888 keeps the alpha channel that the transparent background needs.
    val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
    
    // Set modules get the foreground colour, everything else stays transparent
    for (x in 0 until bitMatrix.width) {
      for (y in 0 until bitMatrix.height) {
        val color = if (bitMatrix.get(x, y)) foregroundColor else Color.TRANSPARENT
        bitmap.setPixel(x, y, color)
      }
    }
    
    logger.debug {"QR code bitmap size: ${bitMatrix.width}x${bitMatrix.height}"}
    return bitmap
  }

  companion object {
    private val logger = LoggerFactory.getLogger("QRCodeManagerImpl")
  }
}

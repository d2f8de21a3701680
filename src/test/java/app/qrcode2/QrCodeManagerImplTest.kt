package app.qrcode2

import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import config.ApplicationType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeManagerImplTest {
    @Test
    fun encodesTheUrlWithItsUtmSourceInDarkModules() {
        val bitmap = runBlocking {
            QrCodeManagerImpl(ApplicationType.TvPlatform.Google).toBitmap("studio.example/pay-it-forward", dark = true)
        }
        // The background is transparent: read it as white, with a quiet zone around the code.
        val quiet = 4
        val size = bitmap.width + 2 * quiet
        val pixels = IntArray(size * size) { Color.WHITE }
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) {
            val pixel = bitmap.getPixel(x, y)
            if (Color.alpha(pixel) != 0) pixels[(y + quiet) * size + x + quiet] = pixel
        }
        // One pixel a module is too small for the reader: scale each module up to 4 pixels.
        val scaled = IntArray(size * size * 16) { pixels[(it / (size * 4) / 4) * size + (it % (size * 4)) / 4] }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(size * 4, size * 4, scaled)))
        assertEquals("https://studio.example/pay-it-forward?utm_source=angel-tv-google", QRCodeReader().decode(image).text)
        assertEquals(Color.BLACK, (0 until bitmap.width).map { bitmap.getPixel(it, 0) }.first { Color.alpha(it) != 0 })
    }
}

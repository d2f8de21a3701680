/* Stand-in for Android's Bitmap.asImageBitmap (androidx.compose.ui.graphics, Android only): copies the pixels into a Skia bitmap. */
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

fun Bitmap.asImageBitmap(): ImageBitmap {
    // Copies the pixels; Android's asImageBitmap wraps the Bitmap, so later changes show there.
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    val bytes = ByteArray(pixels.size * 4)
    pixels.forEachIndexed { i, argb ->
        bytes[i * 4] = argb.toByte()
        bytes[i * 4 + 1] = (argb shr 8).toByte()
        bytes[i * 4 + 2] = (argb shr 16).toByte()
        bytes[i * 4 + 3] = (argb ushr 24).toByte()
    }
    val skia = org.jetbrains.skia.Bitmap()
    skia.allocPixels(ImageInfo.makeN32(width, height, ColorAlphaType.UNPREMUL))
    skia.installPixels(bytes)
    return skia.asComposeImageBitmap()
}

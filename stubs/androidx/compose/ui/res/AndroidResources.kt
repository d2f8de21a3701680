/*
 * Stand-in for the Android-only resource calls of androidx.compose.ui.res: strings and bitmaps are read from the
 * Android resources of LocalContext, by id.
 */
package androidx.compose.ui.res

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ImageInfo

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalContext.current.resources
    return remember(id) {
        val bitmap = BitmapFactory.decodeResource(resources, id) ?: error("No bitmap for resource $id")
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val bytes = ByteArray(pixels.size * 4)
        pixels.forEachIndexed { i, argb ->
            bytes[i * 4] = argb.toByte()
            bytes[i * 4 + 1] = (argb shr 8).toByte()
            bytes[i * 4 + 2] = (argb shr 16).toByte()
            bytes[i * 4 + 3] = (argb ushr 24).toByte()
        }
        val skia = Bitmap()
        skia.allocPixels(ImageInfo.makeN32(bitmap.width, bitmap.height, ColorAlphaType.UNPREMUL))
        skia.installPixels(bytes)
        BitmapPainter(skia.asComposeImageBitmap())
    }
}

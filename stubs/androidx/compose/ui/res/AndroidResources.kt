/*
 * Stand-in for the Android-only resource calls of androidx.compose.ui.res: strings and bitmaps are read from the
 * Android resources of LocalContext, by id.
 */
package androidx.compose.ui.res

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.resources.getString(id, *formatArgs)

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalContext.current.resources
    return remember(id) {
        val bitmap = BitmapFactory.decodeResource(resources, id) ?: error("No bitmap for resource $id")
        BitmapPainter(bitmap.asImageBitmap())
    }
}

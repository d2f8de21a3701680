/* Stand-in for Coil's Android-only ImageRequest.Builder.error(@DrawableRes Int): the drawable is read from the app's resources. Its JVM class
 * is its own: Coil's jar holds coil3.request.ImageRequestsKt, which this file must not hide. */
@file:JvmName("AndroidImageRequestsKt")

package coil3.request

import android.app.ActivityThread
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.asSkiaBitmap
import coil3.asImage

fun ImageRequest.Builder.error(drawableResId: Int): ImageRequest.Builder = error {
    BitmapFactory.decodeResource(ActivityThread.currentApplication().resources, drawableResId)
        ?.asImageBitmap()?.asSkiaBitmap()?.asImage()
}

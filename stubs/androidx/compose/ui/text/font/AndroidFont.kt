/* Stand-in for the Android-only Compose call Font(resId): the font file is read from the app's Android resources. */
package androidx.compose.ui.text.font

import android.app.ActivityThread

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font {
    val resources = ActivityThread.currentApplication().resources
    val bytes = resources.openRawResource(resId).use { it.readBytes() }
    return androidx.compose.ui.text.platform.Font(resources.getResourceEntryName(resId), bytes, weight, style)
}

/*
 * Supplies a square size taken from the display, and providers sharing one context are equal.
 */
package ui.size

import android.content.Context

class ScreenSizeProvider(private val context: Context) : SizeProvider {
    override suspend fun getSize(): Size {
        val metrics = context.resources.displayMetrics
        // The longer side is used for both width and height, so a 1080 by 2400 display gives 2400
        // by 2400.
        val px = maxOf(metrics.widthPixels, metrics.heightPixels).px
        return Size(px, px)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}

/* Stand-in for AppCompat's AppCompatResources (an AAR, Android only): hands on to android-all's Context. */
package androidx.appcompat.content.res

import android.content.Context
import android.graphics.drawable.Drawable

object AppCompatResources {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = context.getDrawable(resId)
}

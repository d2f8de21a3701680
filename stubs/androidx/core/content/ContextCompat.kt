/* Stand-in for androidx.core's ContextCompat (an AAR, Android only): hands on to android-all's Context. */
package androidx.core.content

import android.content.Context

object ContextCompat {
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}

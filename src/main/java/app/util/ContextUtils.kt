/*
 * Context extensions: a Fire TV feature check, a connectivity check, and deleting a
 * shared-preferences XML file by its path under the app data directory.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager

import java.io.File

val Context.isFireTv: Boolean
    get() = packageManager.hasSystemFeature("amazon.hardware.fire_tv")

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    return connectivityManager.activeNetworkInfo?.isConnected ?: false
}

fun Context.deleteSharedPrefs(filename: String): Boolean = File("${filesDir.parent}/shared_prefs/$filename.xml").delete()

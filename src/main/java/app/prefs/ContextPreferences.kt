/*
 * Binds BasePreferences to the private "shared_prefs" file of a Context; init must run before any
 * read or write.
 */
package app.prefs

import android.content.Context
import app.util.deleteSharedPrefs

class ContextPreferences(private val context: Context) : BasePreferences() {

    override fun clear(): Boolean {
        return context.deleteSharedPrefs("shared_prefs")
    }

    override fun init() {
        shared = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)
    }
}

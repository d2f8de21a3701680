/* Stand-in for ProcessPhoenix (an Android library that is not served for the JVM): restarts the app by starting its
   launch activity in a new task that clears the old one; the host's process itself is not killed. */
package com.jakewharton.processphoenix

import android.content.Context
import android.content.Intent

object ProcessPhoenix {
    @JvmStatic
    fun triggerRebirth(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}

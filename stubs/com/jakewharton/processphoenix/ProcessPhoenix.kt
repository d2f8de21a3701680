/* Stand-in for ProcessPhoenix (an Android library that is not served for the JVM): restarts the app as a new process
   would, its Application ending and starting again in the host's process, which is not killed, then starts its launch
   activity (the leanback launcher's first) in a new task that clears the old one. */
package com.jakewharton.processphoenix

import android.app.Application
import android.content.Context
import android.content.Intent

object ProcessPhoenix {
    @JvmStatic
    fun triggerRebirth(context: Context) {
        val intent = context.packageManager.getLeanbackLaunchIntentForPackage(context.packageName)
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        (context.applicationContext as Application).run { onTerminate(); onCreate() }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}

package com.ixdetix.tv

import android.app.ActivityManager
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager
import testing.AppHost
import testing.startServers
import java.io.File
import kotlin.system.exitProcess

/**
 * The run command's host (README, "Run"): it boots the app and MainActivity under Robolectric against the stand-in
 * servers, writes each frame as a PNG under target/run/ and prints the texts on it, and sends the remote keys that it
 * reads from standard input (up, down, left, right, ok, back, menu, hold: a long press of ok; type:TEXT makes TEXT the
 * focused field's text; quit or the end of input stops it). It goes on in each activity of the app that the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RunApp.TvMemory::class])
class RunApp {
    @Test
    fun run() {
        var host = AppHost(System.getProperty("run.deepLink")?.ifBlank { null })
        var frame = 0
        while (true) {
            host.settle()
            // An activity that the app starts is printed; the run shows the new one when it is the app's own: a restart
            // (the test menu's) starts the launch activity again, a crash the error screen, whose button starts MainActivity.
            while (true) {
                val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                println("[started] $started")
                val activity = started.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
                if (activity != null && ComponentActivity::class.java.isAssignableFrom(activity)) host = AppHost(started = started).apply { settle() }
            }
            val file = host.frame(File("target/run/frame-%03d.png".format(frame++)))
            println("[$file] " + host.texts().joinToString(" | "))
            if (host.finished) return
            print("key> ")
            val key = readlnOrNull()?.trim() ?: return
            if (key == "hold") host.hold(KeyEvent.KEYCODE_DPAD_CENTER)
            else if (key.startsWith("type:")) host.type(key.removePrefix("type:"))
            else if (key == "quit") return
            else KEYS[key]?.let(host::press)
        }
    }

    /**
     * The run's device is a TV's: a memory class of 192 MB and a 512 MB large heap (Robolectric's device gives 16 MB), so
     * that the app, which reads them as it starts, rates it high-end.
     */
    @Implements(ActivityManager::class)
    class TvMemory : ShadowActivityManager() {
        @Implementation
        override fun getMemoryClass() = 192

        @Implementation
        fun getLargeMemoryClass() = 512
    }

    companion object {
        private val KEYS = mapOf(
            "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN,
            "left" to KeyEvent.KEYCODE_DPAD_LEFT, "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "ok" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK, "menu" to KeyEvent.KEYCODE_MENU,
        )

        /** Starts the servers, then the app; the optional argument is a deep link that the app opens. */
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // The app's log (kotlin-logging) is printed, through java.util.logging, with the frames' texts.
            System.setProperty("kotlin-logging-to-jul", "true")
            System.setProperty("run.deepLink", args.firstOrNull().orEmpty())
            startServers()
            val result = JUnitCore().run(Request.method(RunApp::class.java, "run"))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

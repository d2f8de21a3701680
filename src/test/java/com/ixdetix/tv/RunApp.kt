package com.ixdetix.tv

import android.view.KeyEvent
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.startServers
import java.io.File
import kotlin.system.exitProcess

/**
 * The run command's host (README, "Run"): it boots the app and MainActivity under Robolectric against the stand-in
 * servers, writes each frame as a PNG under target/run/ and prints the texts on it, and sends the remote keys that it
 * reads from standard input (up, down, left, right, ok, back, menu, hold: a long press of ok; quit or the end of input stops it).
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        var host = AppHost(System.getProperty("run.deepLink")?.ifBlank { null })
        var frame = 0
        while (true) {
            host.settle()
            val file = host.frame(File("target/run/frame-%03d.png".format(frame++)))
            println("[$file] " + host.texts().joinToString(" | "))
            if (host.finished) return
            print("key> ")
            val key = readlnOrNull()?.trim() ?: return
            if (key == "hold") host.hold(KeyEvent.KEYCODE_DPAD_CENTER)
            else host.press(KEYS[key] ?: if (key == "quit") return else continue)
            // An activity that the app starts is printed; a restart (the test menu's) starts the launch activity again,
            // and the run shows the new one.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue
            println("[started] $started")
            if (started.component?.className == MainActivity::class.java.name) host = AppHost()
        }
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
            System.setProperty("run.deepLink", args.firstOrNull().orEmpty())
            startServers()
            val result = JUnitCore().run(Request.method(RunApp::class.java, "run"))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}

package testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ixdetix.tv.MainActivity
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.ApiServer
import stubs.servers.CmsServer
import stubs.servers.ContentServer
import stubs.servers.SignInServer
import stubs.servers.WatchPartyServer
import java.io.File

/** Starts the stand-in servers and points the app's settings at them; call it before the app starts. */
fun startServers() {
    val content = ContentServer().start().trimEnd('/')
    mapOf(
        "graphQlUrl" to ApiServer(contentUrl = "$content/").start(),
        "contentfulBaseUrl" to CmsServer(contentUrl = "$content/").start(),
        "authDomain" to SignInServer().start(),
        "watchPartyUrl" to WatchPartyServer().start(),
        "contentDomain" to content,
        "experimentDatafileHost" to content,
        "optimizelyKey" to "local",
        "cloudinaryUrl" to "$content/image/upload/",
    ).forEach { (name, value) -> System.setProperty("app.$name", value) }
}

/** The Android host's part: MainActivity started as the launcher does, or from a VIEW intent of [deepLink]. */
class AppHost(deepLink: String? = null) {
    private var clock = 0L
    val activity: MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it), RuntimeEnvironment.getApplication(), MainActivity::class.java) },
    ).setup().get()

    private val scene get() = checkNotNull((activity as ComponentActivity).scene)

    /** Lets the app's work run for [millis] of wall time, drawing a frame every tenth of a second. */
    fun settle(millis: Long = 1500) {
        repeat((millis / 100).toInt()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            clock += 100_000_000L
            scene.render(clock)
        }
    }

    /** A remote key press (down and up), then the app settles. */
    fun press(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        settle(500)
    }

    /** The texts on screen, in drawing order. */
    fun texts(): List<String> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Writes the current frame as a PNG. */
    fun frame(file: File): File = file.apply {
        parentFile?.mkdirs()
        writeBytes(checkNotNull(scene.render(clock).encodeToData(EncodedImageFormat.PNG)).bytes)
    }

    val finished: Boolean get() = (activity as Activity).isFinishing
}

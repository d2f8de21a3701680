package testing

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.ixdetix.tv.MainActivity
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.ApiServer
import stubs.servers.CmsServer
import stubs.servers.ContentServer
import stubs.servers.SignInServer
import stubs.servers.WatchPartyServer
import java.io.File
import java.time.Duration

/** Starts the stand-in servers and points the app's settings at them; call it before the app starts. */
fun startServers() {
    val content = ContentServer().start().trimEnd('/')
    val auth = SignInServer().start()
    mapOf(
        "graphQlUrl" to ApiServer(contentUrl = "$content/", authUrl = auth).start(),
        "contentfulBaseUrl" to CmsServer(contentUrl = "$content/").start(),
        "authDomain" to auth,
        "watchPartyUrl" to WatchPartyServer().start(),
        "contentDomain" to content,
        "experimentDatafileHost" to content,
        "optimizelyKey" to "local",
        "cloudinaryUrl" to "$content/image/upload/",
    ).forEach { (name, value) -> System.setProperty("app.$name", value) }
}

/**
 * The Android host's part: MainActivity started as the launcher does, or from a VIEW intent of [deepLink], or the
 * activity of an intent that the app [started].
 */
class AppHost(deepLink: String? = null, started: Intent? = null) {
    private var clock = 0L
    @Suppress("UNCHECKED_CAST")
    val activity: ComponentActivity = Robolectric.buildActivity(
        (started?.let { Class.forName(it.component!!.className) } ?: MainActivity::class.java) as Class<ComponentActivity>,
        started ?: deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it), RuntimeEnvironment.getApplication(), MainActivity::class.java) },
    ).setup().get()

    private val scene get() = checkNotNull(activity.scene)

    /** Lets the app's work run for [millis] of wall time, drawing a frame every tenth of a second; the main looper's clock keeps pace. */
    fun settle(millis: Long = 1500) {
        repeat((millis / 100).toInt()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            clock += 100_000_000L
            scene.render(clock)
        }
    }

    /** Settles until [shown] holds for the texts on screen, for [tries] half-seconds at most; fails with the texts otherwise. */
    fun settleUntil(tries: Int = 40, shown: (List<String>) -> Boolean) {
        repeat(tries) { if (shown(texts())) return else settle(500) }
        fail("not so on screen: ${texts()}")
    }

    /** Settles until a text on screen holds [text]. */
    fun settleUntil(text: String, tries: Int = 40) = settleUntil(tries) { texts -> texts.any { text in it } }

    /** A remote key press (down and up), then the app settles. */
    fun press(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        settle(500)
    }

    /** A long press: the key's down, the repeat that Android flags as a long press while it is held, then its up. */
    fun hold(keyCode: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        settle(500)
        activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 1, 0, 0, 0, KeyEvent.FLAG_LONG_PRESS))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        settle(500)
    }

    /** The texts on screen, in drawing order. */
    fun texts(): List<String> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return nodes.flatMap { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.takeIf { it.isNotEmpty() })).map { it.text }
        }
    }

    /** The focused field's text becomes [text] (as the TV's on-screen keyboard gives it), then the app settles. */
    fun type(text: String) {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        val field = scene.semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
        field?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
        settle(500)
    }

    /** The descriptions and texts of the focused element. */
    fun focused(): List<String> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return scene.semanticsOwners.flatMap { walk(it.rootSemanticsNode) }.filter { it.config.getOrNull(SemanticsProperties.Focused) == true }
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /** Where the first node of the text [text] is drawn (in pixels, which are dp here). */
    fun bounds(text: String): Rect {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return scene.semanticsOwners.flatMap { walk(it.unmergedRootSemanticsNode) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
    }

    /** Writes the current frame as a PNG. */
    fun frame(file: File): File = file.apply {
        parentFile?.mkdirs()
        writeBytes(checkNotNull(scene.render(clock).encodeToData(EncodedImageFormat.PNG)).bytes)
    }

    val finished: Boolean get() = (activity as Activity).isFinishing
}

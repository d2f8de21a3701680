/*
 * Stand-in for androidx.activity.ComponentActivity (AndroidX, not served for the JVM). An Activity that is a
 * LifecycleOwner and a ViewModelStoreOwner; its Compose UI (setContent) is a Compose Desktop scene drawn
 * offscreen, and its key events go to that scene (OK's key-up alone, which the app's key dispatcher hands on after a
 * short press whose key-down it kept, as the whole press); an arrow's key-down that it leaves unconsumed moves the focus that
 * way (as Android's Compose view does), an unconsumed Back goes to the BackHandlers, then to the scene's navigation
 * (a NavHost pops its back stack); with nothing to go back to, the activity finishes.
 */
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.ComposeSceneFocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.OnBackCompletedFallback
import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, NavigationEventDispatcherOwner {
    private val registry = LifecycleRegistry(this)
    /** The keys whose key-down the scene got: Compose drops a key-up whose key-down it did not see. */
    private val keysDown = mutableSetOf<Key>()
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore = ViewModelStore()

    /** The back events of the scene's navigation (NavHost); without a handler for them, the activity finishes. */
    override val navigationEventDispatcher = NavigationEventDispatcher(OnBackCompletedFallback { finish() })
    private val backInput = DirectNavigationEventInput().also { navigationEventDispatcher.addInput(it) }

    /** The scene that setContent builds; the host renders it. */
    var scene: ImageComposeScene? = null
        internal set

    /**
     * The focus of the scene's focused layer (a dialog's while one shows, as Android's focused window), which moves for
     * the arrows that the scene leaves unconsumed. ImageComposeScene doesn't expose it: it is read from its scene.
     */
    @OptIn(InternalComposeUiApi::class)
    private val ImageComposeScene.focusManager: FocusManager
        get() {
            val layers = ImageComposeScene::class.java.getDeclaredField("scene").apply { isAccessible = true }.get(this) as ComposeScene
            val owner = ComposeSceneFocusManager::class.java.getDeclaredField("focusOwner").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST") return (owner.get(layers.focusManager) as () -> FocusManager)()
        }

    /** The enabled state and action of each BackHandler in composition, innermost last. */
    internal val backCallbacks = mutableListOf<Pair<() -> Boolean, () -> Unit>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        scene?.close()
        super.onDestroy()
    }

    @OptIn(InternalComposeUiApi::class)
    override fun dispatchKeyEvent(event: AndroidKeyEvent): Boolean {
        val scene = scene ?: return super.dispatchKeyEvent(event)
        val type = if (event.action == AndroidKeyEvent.ACTION_DOWN) KeyEventType.KeyDown else KeyEventType.KeyUp
        val key = composeKey(event.keyCode)
        // The app's key dispatcher keeps OK's key-down to tell a short press from a long one and hands on the key-up
        // of a short one alone: the scene gets that key-up as the whole press.
        if (type == KeyEventType.KeyDown) keysDown += key
        else if (!keysDown.remove(key) && (key == Key.DirectionCenter || key == Key.Enter)) scene.sendKeyEvent(ComposeKeyEvent(key, KeyEventType.KeyDown))
        if (scene.sendKeyEvent(ComposeKeyEvent(key, type))) return true
        val direction = when (event.keyCode) {
            AndroidKeyEvent.KEYCODE_DPAD_UP -> FocusDirection.Up
            AndroidKeyEvent.KEYCODE_DPAD_DOWN -> FocusDirection.Down
            AndroidKeyEvent.KEYCODE_DPAD_LEFT -> FocusDirection.Left
            AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> FocusDirection.Right
            else -> null
        }
        if (direction != null) return type == KeyEventType.KeyDown && scene.focusManager.moveFocus(direction)
        if (event.keyCode == AndroidKeyEvent.KEYCODE_BACK && event.action == AndroidKeyEvent.ACTION_UP) {
            @Suppress("DEPRECATION") onBackPressed()
        }
        return event.keyCode == AndroidKeyEvent.KEYCODE_BACK
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        backCallbacks.lastOrNull { it.first() }?.second?.invoke() ?: backInput.backCompleted()
    }

    private fun composeKey(keyCode: Int): Key = when (keyCode) {
        AndroidKeyEvent.KEYCODE_DPAD_UP -> Key.DirectionUp
        AndroidKeyEvent.KEYCODE_DPAD_DOWN -> Key.DirectionDown
        AndroidKeyEvent.KEYCODE_DPAD_LEFT -> Key.DirectionLeft
        AndroidKeyEvent.KEYCODE_DPAD_RIGHT -> Key.DirectionRight
        AndroidKeyEvent.KEYCODE_DPAD_CENTER -> Key.DirectionCenter
        AndroidKeyEvent.KEYCODE_ENTER -> Key.Enter
        AndroidKeyEvent.KEYCODE_BACK -> Key.Back
        AndroidKeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> Key.MediaPlayPause
        else -> Key.Unknown
    }
}

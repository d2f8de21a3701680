package app.keys

import android.view.KeyEvent
import android.view.KeyEvent.ACTION_DOWN
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_BACK
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_ESCAPE
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND
import android.view.KeyEvent.KEYCODE_MENU
import app.keys.KeypressState.Down
import app.keys.KeypressState.LongPress
import app.keys.KeypressState.Up
import io.github.oshai.kotlinlogging.KotlinLogging
import java.util.concurrent.atomic.AtomicBoolean

/**
 * KeyEventDispatcher
 *
 * Dispatches remote control key events to registered listeners.
 * Besides plain key listeners it supports long press listeners and listeners
 * for keypress state changes (key pressed, long pressed and released).
 *
 * Listeners can consume the key event by returning true or false.
 * Every registered listener is notified, whatever the others return.
 */
class KeyEventDispatcher {

    private val listeners = mutableMapOf<String, (RemoteKey) -> Boolean>()
    private val longPressListeners = mutableMapOf<String, (RemoteKey)->Boolean>()
    private val keyPressStateListeners = mutableMapOf<String, (KeypressState)->Unit>()
    /**
     * Tags of the long press listeners per key. A key with an empty or missing set counts as
     * having no long press listener.
     */
    private val keysByType = mutableMapOf<RemoteKey, Set<String>>()
    /**
     * A key with no entry here counts as Up.
     */
    private val lastStates = mutableMapOf<RemoteKey, KeypressState>()

    fun addKeyPressStateListener(tag: String, listener: (KeypressState)->Unit) {
        // Adding with a tag already in use replaces that listener.
        keyPressStateListeners[tag] = listener
        logger.debug { "Active keypress state listeners: ${keyPressStateListeners.keys}" }
    }

    fun addListener(tag: String, listener: (RemoteKey)->Boolean) {
        listeners[tag] = listener
        logger.debug { "Active listeners: ${listeners.keys}" }
    }

    fun addLongPressListener(tag: String, forEvents: List<RemoteKey>, listener: (RemoteKey)->Boolean) {
        longPressListeners[tag] = listener
        logger.debug { "Active long press listeners: ${longPressListeners.keys}" }

        forEvents.forEach {
            // Tags build up per key. Adding a tag again keeps the keys it was registered for
            // before.
            keysByType[it] = keysByType[it]?.plus(tag) ?: setOf(tag)
        }
    }

    /**
     * This will track key state transitions and provide the listeners calls based on
     * the transitions.
     *
     * This uses AtomicBoolean for tracking if any of the listeners returned `true` for
     * being notified.  `notifyListenersAndCheck()` will run the lambda on all listeners
     * every time.  In other words, it won't stop if it's already found a true value.
     * This is to ensure that every event listener always get's called.
     */
    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        // Keys that are not on the remote are not consumed, so the event can be handled elsewhere.
        val type = toKeyType(keyEvent) ?: return false
        // true when no long press listener is registered for this key
        val areThereAnyListeners = keysByType[type].isNullOrEmpty()

        val lastState = lastStates[type] ?: Up
        // Actions other than down or up are consumed and leave the key state unchanged.
        return when (val newState = toKeyAction(keyEvent) ?: return true) {
            Down -> {
                // Repeated down events while the key is held tell state listeners only once, on
                // the change from Up.
                if (lastState == Up) {
                    lastStates[type] = newState
                    notifyListenersAndCheck@ Unit
                    notifyListeners(keyPressStateListeners, newState)
                }
                // Without long press listeners for this key the listeners are
                // notified right away, otherwise the event is consumed.
                if (areThereAnyListeners) notifyListenersAndCheck(listeners, type) else true
            }
            KeypressState.LongPress -> {
                if (lastState == Down) {
                    lastStates[type] = newState
                    notifyListeners(keyPressStateListeners, newState)
                    // Only the long press listeners registered for this key are called.
                    // Their return values are ignored.
                    notifyListenersAndCheck(longPressListeners.filterKeys { it in keysByType[type].orEmpty() }, type)
                }
                // See above comment in Down case
                if (areThereAnyListeners) notifyListenersAndCheck(listeners, type) else true
            }
            Up -> {
                // The state is reset on every release, even if no down event was seen.
                lastStates[type] = newState
                notifyListeners(keyPressStateListeners, newState)
                // Without long press listeners the key was already passed on when it went down.
                // After a long press the release is not passed on to the listeners.
                if (areThereAnyListeners) {
                    // Without long press listeners, the release is never consumed.
                    false
                } else if (lastState != LongPress)  {
                    // After a short press, the key reaches the listeners only on release.
                    notifyListenersAndCheck(listeners, type)
                } else {
                    true
                }
            }
        }
    }

    /**
     * Using the keyEvent action and whether the key is long press or not,
     * convert to an simpler to use enum state.
     */
    fun toKeyAction(event: KeyEvent): KeypressState? {
        return when(event.action) {
            // isLongPress is set on a repeated down event once the key has been held long enough.
            ACTION_DOWN -> if (event.isLongPress) LongPress else Down
            ACTION_UP -> Up
            else -> null
        }
    }

    /**
     * Maps the key codes of a remote control to their RemoteKey.
     * Any other key gives null.
     */
    fun toKeyType(event: KeyEvent): RemoteKey? {
        return when(event.keyCode) {
            // Enter and Escape map to the same keys as the D-pad centre and Back.
            KEYCODE_DPAD_CENTER, KEYCODE_ENTER -> RemoteKey.Select.INSTANCE
            KEYCODE_ESCAPE, KEYCODE_BACK -> RemoteKey.Back.INSTANCE
            KEYCODE_DPAD_UP -> RemoteKey.Up.INSTANCE
            KEYCODE_DPAD_DOWN -> RemoteKey.Down.INSTANCE
            KEYCODE_DPAD_LEFT -> RemoteKey.Left.INSTANCE
            KEYCODE_DPAD_RIGHT -> RemoteKey.Right.INSTANCE
            KEYCODE_MENU -> RemoteKey.Menu.INSTANCE
            KEYCODE_MEDIA_PLAY_PAUSE -> RemoteKey.PlayPause.INSTANCE
            KEYCODE_MEDIA_PLAY -> RemoteKey.Play.INSTANCE
            KEYCODE_MEDIA_PAUSE -> RemoteKey.Pause.INSTANCE
            KEYCODE_MEDIA_REWIND -> RemoteKey.Rewind.INSTANCE
            KEYCODE_MEDIA_FAST_FORWARD -> RemoteKey.FastForward.INSTANCE
            else -> null
        }
    }

    /**
     * Call listeners in Map without check on return value.
     */
    private fun notifyListeners(listeners: Map<String, (KeypressState)->Unit>, key: KeypressState) {
        // mutableMapOf keeps insertion order, so listeners are called in the order their tags were
        // first added.
        listeners.forEach {
            logger.debug { "Keycode pressed for ${it.key}: ${key::class.simpleName}" }
            it.value.invoke(key)
        }
    }

    /**
     * This will iterate over all the listeners and save any check to a true value.
     * The even if at some point it determines the listeners should consume the event,
     * it will still allow all the listeners to inspect the event.
     */
    private fun notifyListenersAndCheck(listeners: Map<String, (RemoteKey)->Boolean>, key: RemoteKey): Boolean {
        // Stays true once any listener returns true. For returns of false, true, false the result
        // is true.
        val alwaysUseEvent = AtomicBoolean(false)
        // For clarity, iterator over entries instead of keys and values
        listeners.forEach { listener ->
            logger.debug { "Keycode pressed for ${listener.key}: ${key::class.simpleName}" }
            // The listener runs before compareAndSet, so later listeners are still called after a
            // true.
            alwaysUseEvent.compareAndSet(false, listener.value.invoke(key))
        }
        return alwaysUseEvent.get()
    }

    fun removeKeyPressStateListener(tag: String) {
        keyPressStateListeners.remove(tag)
        logger.debug { "Active keypress state listeners: ${keyPressStateListeners.keys}" }
    }

    fun removeListener(tag: String) {
        listeners.remove(tag)
        logger.debug { "Active listeners: ${listeners.keys}" }
    }

    fun removeLongPressListener(tag: String) {
        longPressListeners.remove(tag)
        logger.debug { "Active listeners: ${longPressListeners.keys}" }

        keysByType.forEach {
            // Only existing keys are reassigned, so the iteration over the map is not disturbed.
            // Keys are left with empty sets.
            keysByType[it.key] = keysByType[it.key]?.minus(tag) ?: setOf()
        }
    }

    companion object {
        private val logger = KotlinLogging.logger("RemoteControlEventDispatcher")
    }

}

/*
 * Checks how KeyEventDispatcher turns Android key events into its remote key types and hands them
 * to its kinds of listener. The helpers build down events with a repeat count and an optional
 * long-press flag, and up events, and return whether the dispatcher consumed them. The tests cover
 * state reports for a held key, the holding back of a short press while a long-press listener
 * waits on that key, and listeners written against RemoteControlEvent.
 */
package app.keys

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyEventDispatcherTest {
    private val dispatcher = KeyEventDispatcher()
    /**
     * The long KeyEvent constructor sets the repeat count and flags that distinguish a first
     * press, a repeat and a long press.
     */
    private fun down(code: Int, repeat: Int = 0, longPress: Boolean = false) = dispatcher.dispatchKeyEvent(
        KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat, 0, 0, 0, if (longPress) KeyEvent.FLAG_LONG_PRESS else 0)
    )
    private fun up(code: Int) = dispatcher.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))

    @Test
    fun aHeldKeyReportsItsStatesOnceAndEachRepeatReachesTheListeners() {
        val states = mutableListOf<KeypressState>()
        val keys = mutableListOf<RemoteKey>()
        // Listeners are registered under names; the key listener returns true, which makes the
        // down events report as consumed.
        dispatcher.addKeyPressStateListener("states") { states += it }
        dispatcher.addListener("keys") { keys += it; true }

        // The first down and both repeats reach the key listener, three Down keys in all, while
        // the state listener sees Down once and LongPress once.
        assertTrue(down(KeyEvent.KEYCODE_DPAD_DOWN))
        assertTrue(down(KeyEvent.KEYCODE_DPAD_DOWN, repeat = 1))
        assertTrue(down(KeyEvent.KEYCODE_DPAD_DOWN, repeat = 2, longPress = true))
        // The up event is not consumed, although the state listener still sees Up.
        assertFalse(up(KeyEvent.KEYCODE_DPAD_DOWN))
        // Keys that the remote does not have are passed on.
        assertFalse(down(KeyEvent.KEYCODE_A))

        assertEquals(listOf(KeypressState.Down, KeypressState.LongPress, KeypressState.Up), states)
        assertEquals(List(3) { RemoteKey.Down.INSTANCE }, keys)
    }

    @Test
    fun withALongPressListenerAShortPressArrivesOnReleaseAndALongPressGoesToItsListener() {
        val keys = mutableListOf<RemoteKey>()
        val longPresses = mutableListOf<RemoteKey>()
        // This listener consumes nothing, so any true result comes from the long-press path.
        dispatcher.addListener("keys") { keys += it; false }
        dispatcher.addLongPressListener("long", listOf(RemoteKey.Select.INSTANCE)) { longPresses += it; true }

        // With a long-press listener on Select, the down is held back: it is consumed, but no key
        // is sent yet.
        assertTrue(down(KeyEvent.KEYCODE_DPAD_CENTER))
        assertEquals(emptyList<RemoteKey>(), keys)
        // Releasing a short press sends Select to the ordinary listener.
        up(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf(RemoteKey.Select.INSTANCE), keys)

        // ENTER maps to Select as well; the long-press flag on its repeat routes it to the
        // long-press listener, and the release sends no second Select to the ordinary listener.
        down(KeyEvent.KEYCODE_ENTER)
        down(KeyEvent.KEYCODE_ENTER, repeat = 1, longPress = true)
        assertTrue(up(KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf(RemoteKey.Select.INSTANCE), longPresses)
        assertEquals(listOf(RemoteKey.Select.INSTANCE), keys)
    }

    @Test
    fun aListenerOfRemoteControlEventsGetsKeysEqualToItsConstants() {
        val events = mutableListOf<RemoteControlEvent>()
        // The explicit function type makes addListener take a RemoteControlEvent listener; it
        // consumes only Left.
        val onEvent: (RemoteControlEvent) -> Boolean = { events += it; it == RemoteControlEvent.Left }
        dispatcher.addListener("events", onEvent)

        assertTrue(down(KeyEvent.KEYCODE_DPAD_LEFT))
        // Play-pause reaches the listener but returns false, so the dispatcher reports it as not
        // consumed.
        assertFalse(down(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertEquals(listOf(RemoteControlEvent.Left, RemoteControlEvent.PlayPause), events)
    }
}

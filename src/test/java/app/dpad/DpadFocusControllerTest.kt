/*
 * Drives the D-pad focus controller by sending key events through a shared dispatcher and reading
 * the active row the controller exposes. Each test starts its own Koin holding only this
 * dispatcher, so anything that asks Koin for it gets this instance. Each test stops Koin at the
 * end so the next one can start it again. Presses wait past the throttle, so every press counts
 * unless a test sends one early on purpose.
 */
package app.dpad

import android.view.KeyEvent
import androidx.lifecycle.SavedStateHandle
import app.keys.KeyEventDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Its own Koin, without the app's start
@Config(application = android.app.Application::class)
class DpadFocusControllerTest {
    private val dispatcher = KeyEventDispatcher()

    init {
        // This runs once per test, because JUnit creates a new instance for each test. startKoin
        // fails if a global Koin is already running, which is why tearDown stops it.
        startKoin { modules(module { single { dispatcher } }) }
    }

    @After
    fun tearDown() = stopKoin()

    // Up and Down are throttled for 200 ms, counted from the controller's creation.
    private fun press(code: Int, wait: Boolean = true): Boolean {
        // Waiting 210 ms leaves a 10 ms margin past the 200 ms throttle.
        if (wait) Thread.sleep(210)
        // Returns the result of the down event, which is true when it was consumed. The matching
        // up event follows so that no key is left held.
        return dispatcher.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)).also {
            dispatcher.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
    }

    @Test
    fun upAndDownMoveTheActiveRowAndStopAtTheEnds() {
        val controller = DpadFocusController("rows", SavedStateHandle())
        // Three rows, indices 0 to 2, starting at row 0.
        controller.activate(3)
        val rows = mutableListOf<Int>()
        repeat(3) { press(KeyEvent.KEYCODE_DPAD_DOWN); rows += controller.activeRow.value }
        repeat(3) { press(KeyEvent.KEYCODE_DPAD_UP); rows += controller.activeRow.value }
        // Down from 0 gives 1, then 2, then stays at 2. Up then gives 1, then 0, then stays at 0.
        assertEquals(listOf(1, 2, 2, 1, 0, 0), rows)

        // A press within the throttle interval is consumed and moves nothing.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(press(KeyEvent.KEYCODE_DPAD_DOWN, wait = false))
        // Only the first of the two presses moved the row, from 0 to 1.
        assertEquals(1, controller.activeRow.value)

        // Once deactivated, the controller no longer hears the keys.
        controller.deactivate()
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(1, controller.activeRow.value)
    }

    @Test
    fun aNestedControllerHandsUpAtItsFirstRowToItsParent() {
        val handle = SavedStateHandle()
        // Parent and child share one SavedStateHandle and are told apart by the names passed to
        // them.
        val parent = DpadFocusController("parent", handle)
        parent.activate(3)
        // Moves the parent to row 1 before the child exists.
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        val child = DpadFocusController("child", handle, parent)
        parent.addChild(child)
        child.activate(2)
        // Calls the child's row listener with 0, so its row starts at 0 without a key press.
        child.activeRowListener(0)

        press(KeyEvent.KEYCODE_DPAD_DOWN)
        // Down is handled by the child, which moves to 1, while the parent stays on 1.
        assertEquals(1 to 1, child.activeRow.value to parent.activeRow.value)
        press(KeyEvent.KEYCODE_DPAD_UP)
        press(KeyEvent.KEYCODE_DPAD_UP)
        // The first Up moves the child from 1 to 0. The second, pressed at the child's first row,
        // moves the parent from 1 to 0 and leaves the child at 0.
        assertEquals(0 to 0, child.activeRow.value to parent.activeRow.value)
    }
}

/*
 * Tracks which row is active for D-pad navigation and keeps that row, plus observing,
 * external-focus and long-press flags, in the SavedStateHandle under keys prefixed with this
 * controller's key. Controllers form a tree. A controller with children forwards activate,
 * deactivate and external-focus changes to them. A controller without children registers its own
 * key and keypress listeners with the KeyEventDispatcher taken from Koin. Up and Down move the row
 * within its bounds, and a child at its top or bottom edge passes the move to its parent. Adding a
 * child silences the parent's own listeners, and removing the last child reactivates it.
 */
package app.dpad

import androidx.lifecycle.SavedStateHandle
import app.keys.CustomEventListener
import app.keys.KeyEventDispatcher
import app.keys.KeypressState
import app.keys.RemoteKey as RemoteControlEvent
import app.keys.Throttle
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import kotlin.math.max
import kotlin.math.min

class DpadFocusController(override val key: String, private val handle: SavedStateHandle, private val parentController: FocusController? = null, val customEventListener: CustomEventListener = CustomEventListener.None) : FocusController, KoinComponent {
    companion object {
        private val logger = KotlinLogging.logger("LannoRenController")
    }

    override var rowSize = 0
        private set
    private val childControllers = mutableMapOf<String, FocusController>()
    private val hasParent = parentController != null
    private val focusRegistry = getKoin().get<KeyEventDispatcher>()

    private val activeRowKey
        get() = "$key-currentActiveRow"
    private val observingActiveRowKey
        get() = "$key-isObservingActiveRow"
    private val externalFocusKey
        get() = "$key-isExternalElementFocused"
    private val longPressKey
        get() = "$key-isLongPress"

    private val fastThrottle = Throttle(125)
    private val slowThrottle = Throttle(200)

    /**
     * A child starts at -1, meaning none of its rows is selected, while a root starts on row 0.
     */
    override val activeRow: StateFlow<Int> = handle.getStateFlow(activeRowKey, if (hasParent) -1 else 0)
    private val isObservingActiveRow: StateFlow<Boolean> = handle.getStateFlow(observingActiveRowKey, false)
    override val externalFocused = handle.getStateFlow(externalFocusKey, false)
    override val longPressState = handle.getStateFlow(longPressKey, false)

    /**
     * With rowSize 3, ids 0 to 2 are stored; 3 is ignored, and -1 is accepted only when there is a
     * parent.
     */
    override val activeRowListener: (Int) -> Unit = { id ->
        if ((id in 0..<rowSize) || (hasParent && id == -1)) {
            handle[activeRowKey] = id
        }
    }

    override fun onChildRemoved(childKey: String) {
        childControllers.remove(childKey)

        if (childControllers.isEmpty()) {
            activate()
        }
    }

    override fun addChild(controller: FocusController) {
        // Removing any old entry first means that re-adding the only child leaves the map empty,
        // so deactivate drops this controller's own listeners before the child is stored.
        childControllers.remove(controller.key)
        deactivate()
        childControllers[controller.key] = controller
    }

    override fun moveUp() {
        // At row 0 a child hands Up to its parent, while a root stays clamped at 0.
        if (hasParent && activeRow.value == 0) {
            parentController?.moveUp()
            return
        }

        handle[activeRowKey] = max(0, activeRow.value - 1)
        logger.debug { "currentActiveRow: ${activeRow.value}, rowSize: $rowSize" }
    }

    override fun activate(rowSize: Int) {
        this.rowSize = rowSize

        if (hasChildren()) {
            childControllers.values.forEach { it.activate() }
            return
        }

        // A custom callback replaces onEvent completely, so Up and Down move rows only when the
        // listener is None.
        val callback = when (customEventListener) {
            CustomEventListener.None -> this::onEvent
            is CustomEventListener.CustomEventCallback -> customEventListener.callback
        }

        focusRegistry.addListener(key, callback)
        focusRegistry.addKeyPressStateListener(key, this::onKeypressStateEvent)

        handle[observingActiveRowKey] = true
    }

    override fun deactivate() {
        if (hasChildren()) {
            childControllers.values.forEach { it.deactivate() }
            return
        }

        focusRegistry.removeListener(key)
        focusRegistry.removeKeyPressStateListener(key)
        handle[observingActiveRowKey] = false
    }

    override fun setExternalFocused(focused: Boolean) {
        if (hasChildren()) {
            childControllers.values.forEach { it.setExternalFocused(focused) }
            return
        }

        logger.debug {"onExternalElementFocused: $focused"}

        // While an outside element holds focus, this controller's listeners are removed so keys do
        // not move rows.
        if (focused) {
            deactivate()
        } else {
            activate()
        }

        handle[externalFocusKey] = focused
    }

    override fun moveDown() {
        // With rowSize 4, a child on row 3 forwards Down to its parent, while a root stays on row
        // 3.
        if (hasParent && activeRow.value == rowSize - 1) {
            parentController?.moveDown()
            return
        }

        handle[activeRowKey] = min(rowSize - 1, activeRow.value + 1)
        logger.debug { "currentActiveRow: ${activeRow.value}, rowSize: $rowSize" }
    }

    fun hasChildren() = childControllers.isNotEmpty()

    /**
     * Up and Down share the slower throttle and count as handled even when throttled. Left and
     * Right count as handled only while the faster throttle blocks them, so unthrottled presses
     * pass on.
     */
    private fun onEvent(d: RemoteControlEvent): Boolean {
        when (d) {
            RemoteControlEvent.Up.INSTANCE -> {
                if (slowThrottle.isThrottled()) return true
                moveUp()
            }
            RemoteControlEvent.Down.INSTANCE -> {
                if (slowThrottle.isThrottled()) return true
                moveDown()
            }
            RemoteControlEvent.Left.INSTANCE, RemoteControlEvent.Right.INSTANCE -> return fastThrottle.isThrottled()
            else -> return false
        }

        return true
    }

    private fun onKeypressStateEvent(c: KeypressState) {
        // The flag is true only for LongPress and is cleared by every other state.
        handle[longPressKey] = c == KeypressState.LongPress
    }
}

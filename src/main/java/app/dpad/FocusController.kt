package app.dpad

import kotlinx.coroutines.flow.StateFlow

/**
 * Moves the active row of a row scaffold with the remote's Up and Down keys. Controllers nest: a
 * parent hands its key listening on to the children added to it.
 */
interface FocusController {
    val key: String
    val rowSize: Int
    val activeRow: StateFlow<Int>
    val externalFocused: StateFlow<Boolean>
    val longPressState: StateFlow<Boolean>
    val activeRowListener: (Int) -> Unit

    fun onChildRemoved(childKey: String)
    fun addChild(controller: FocusController)
    fun moveUp()
    fun moveDown()
    /** Starts listening for keys; without a size the current row count stays. */
    fun activate(rowSize: Int = this.rowSize)
    fun deactivate()
    fun setExternalFocused(focused: Boolean)
}

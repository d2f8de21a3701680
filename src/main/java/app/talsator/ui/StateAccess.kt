/*
 * Named accessors for Compose Boolean state; a write recomposes whatever read it.
 */
package app.talsator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun State<Boolean>.readQrFlowDone(): Boolean = value

internal fun MutableState<Boolean>.writeVisible(visible: Boolean) {
    value = visible
}

/*
 * Waits 100 ms, then marks showing visible through writeVisible.
 */
package app.talsator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showAfterDelay(showing: MutableState<Boolean>) {
    delay(100)
    showing.writeVisible(true)
}

/*
 * Suspends for 100 ms, then passes the held state and true to setSidebarExpandedFlag.
 */
package pritalio

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    private val state: MutableState<Boolean>,
) {
    suspend fun setAfterDelay() {
        delay(100)
        setSidebarExpandedFlag(state, true)
    }
}

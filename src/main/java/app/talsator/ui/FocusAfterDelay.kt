/*
 * Marks showing not visible, waits 100 ms, then requests focus through the sign-in focus
 * requester.
 */
package app.talsator.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusAfterDelay(signInFocusRequester: FocusRequester, showing: MutableState<Boolean>,) {
    showing.writeVisible(false)
    delay(100)
    signInFocusRequester.requestFocus()
}

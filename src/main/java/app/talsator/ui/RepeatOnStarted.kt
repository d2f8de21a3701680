/*
 * Collects events only while STARTED or above, cancelling collection on stop and restarting it on
 * every new start.
 */
package app.talsator.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatOnStarted(lifecycle: Lifecycle, signInViewModel: SignInViewModel) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectEvents(signInViewModel = signInViewModel)
    }
}

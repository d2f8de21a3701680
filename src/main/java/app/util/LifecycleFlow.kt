package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import tt.CoroutineScope

import vt.awaitClose

import wt.SharingStarted
import wt.StateFlow
import wt.callbackFlow
import wt.stateIn

/** Emits whether the lifecycle is at least [state], updated on every lifecycle event. */
fun Lifecycle.lifecycleStateFlow(state: Lifecycle.State, scope: CoroutineScope): StateFlow<Boolean> =
    callbackFlow {
        // Sends the current state rather than the event, so any event refreshes it.
        val observer = LifecycleEventObserver { _, _ -> trySend(currentState.isAtLeast(state)) }
        // On registration the observer is sent events up to the current state.
        addObserver(observer)
        // Removing the observer when collection stops keeps the lifecycle from holding it.
        awaitClose { removeObserver(observer) }
    }.stateIn(scope, SharingStarted.Companion.c(), currentState.isAtLeast(state))

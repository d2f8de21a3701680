package app.auth4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoadingStateManager(
    private val scope: CoroutineScope
) {
    private val loadingState = MutableStateFlow(false)
    private var pendingJob: Job? = null

    val loading: StateFlow<Boolean> = this.loadingState

    /**
     * Sets the loading state to true, and resets it to false after a delay.
     *
     * If you call this function multiple times, it will reset the delay to the new value passed in.
     * When in this case, the loading state will be true until the new delay has passed.
     */
    fun startDelayedLoading(
        delayTimeMs: Long = 5_000,
    ) {
        // Set before launching, so collectors see true immediately.
        loadingState.value = true
        // Cancelling the earlier timer stops it from clearing the flag early for this later call.
        // If scope is cancelled mid-delay, loading stays true.
        pendingJob?.cancel()
        pendingJob = scope.launch(Dispatchers.Default){
            delay(delayTimeMs)
            loadingState.value = false
        }
    }
}

package cache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The time (ms) the cached content was last marked stale; screens reload when it changes. */
typealias CacheLifespanState = Long

/**
 * Marks cached content stale: on sign-in or a profile switch, and when the app comes back to the
 * foreground after more than [lifespanMillis] in the background.
 */
class CacheLifespanUseCase(
    private val lifespanMillis: Long = 30 * 60 * 1000L,
    private val now: () -> Long = System::currentTimeMillis,
) {
    private val state = MutableStateFlow<CacheLifespanState>(now())
    private var stoppedAt: Long? = null
    private var bound: Pair<Lifecycle, LifecycleEventObserver>? = null

    fun getState(): StateFlow<CacheLifespanState> = state

    fun invalidate() {
        state.value = now()
    }

    fun clearCache() = invalidate()

    fun bind(lifecycle: Lifecycle, scope: CoroutineScope) {
        clear()
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> stoppedAt = now()
                Lifecycle.Event.ON_START -> stoppedAt?.let { if (now() - it > lifespanMillis) invalidate() }
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        bound = lifecycle to observer
    }

    fun clear() {
        bound?.let { (lifecycle, observer) -> lifecycle.removeObserver(observer) }
        bound = null
        stoppedAt = null
    }
}

package app.fuse

import kotlinx.coroutines.flow.StateFlow

/** The connection fuse's state: unknown until the first answer, clear, tripped, or retrying after a trip. */
enum class FuseState { Indeterminate, Clear, Tripped, Retrying }

/** A fuse that trips when the app can't reach its servers, and is retried and recovered (see Fuse). */
interface FuseContract {
    val state: StateFlow<FuseState>
    fun retry()
    fun recover()
    fun trip()
}

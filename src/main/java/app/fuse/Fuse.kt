package app.fuse

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.github.oshai.kotlinlogging.KotlinLogging

class Fuse : FuseContract {

    private val name = Fuse::class.simpleName.orEmpty()

    private var currentState = FuseState.Indeterminate

    private val mutableState = MutableStateFlow(value = currentState)

    override val state = mutableState as StateFlow<FuseState>

    override fun retry() {
        if (currentState == FuseState.Tripped) {
            currentState = FuseState.Retrying
        }
        // Publishes even when nothing changed, which exposes a pending trip.
        publishState()
    }

    override fun recover() {
        when (currentState) {
            // A Tripped fuse stays tripped here and must pass through retry() first.
            FuseState.Indeterminate,
            FuseState.Retrying -> {
                currentState = FuseState.Clear
            }
            else -> {}
        }
        publishState()
    }

    override fun trip() {
        // Not published here: observers see Tripped only when retry() or recover() next publishes.
        currentState = FuseState.Tripped
    }

    /** Start-up's guard: the fuse waits in its unknown state until [release]; a tripped fuse is retried instead. */
    fun start() {
        if (currentState == FuseState.Tripped) return retry()
        currentState = FuseState.Indeterminate
        publishState()
    }

    /** Start-up could not finish: the fuse trips, and observers see it at [release]. */
    fun stop() = trip()

    /** Ends start-up's guard: a finished start-up clears the fuse, a stopped one shows it tripped. */
    fun release() = recover()

    private fun publishState() {
        logger.debug { "Fuse state: $currentState" }
        mutableState.value = currentState
    }

    private companion object {
        val logger = KotlinLogging.logger("Fuse")
    }
}

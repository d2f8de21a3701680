package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Attaches and restores the [SavedStateRegistry] of a [SavedStateOwner].
 */
class SavedStateController private constructor(private val owner: SavedStateOwner) {

    private val registry = SavedStateRegistry()
    /**
     * Set by performAttach, so performRestore attaches at most once and a later explicit attach is
     * not skipped.
     */
    private var restored = false

    fun getSavedStateRegistry(): SavedStateRegistry = registry

    /**
     * Must be called while the owner's lifecycle is still in the
     * [Lifecycle.State.INITIALIZED] state.
     */
    fun performAttach() {
        val ownerLifecycle = owner.lifecycle
        // The Restarter observer has to be added before the lifecycle moves, so a late attach
        // throws IllegalStateException.
        check(ownerLifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        ownerLifecycle.addObserver(Restarter(owner))
        registry.performAttach(ownerLifecycle)
        restored = true
    }

    /**
     * Must be called before the owner reaches [Lifecycle.State.STARTED] state.
     * Attaches first if [performAttach] has not been called yet.
     *
     * @param savedState A Bundle from SavedStateOwner's previous "save instance" call or `null`.
     */
    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            performAttach()
        }
        // A first restore after STARTED fails in performAttach's check above, before reaching this
        // one.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        registry.performRestore(savedState)
    }

    /**
     * Writes the registry's state into [outBundle].
     */
    fun performSave(outBundle: Bundle) = registry.performSave(outBundle)

    private val lifecycle: Lifecycle
        get() = owner.lifecycle

    companion object {

        /**
         * Lets Java callers use SavedStateController.create(owner) without going through
         * Companion.
         */
        @JvmStatic
        fun create(owner: SavedStateOwner) = SavedStateController(owner)
    }
}

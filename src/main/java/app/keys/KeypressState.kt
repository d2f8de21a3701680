package app.keys

/** The state of a remote key, as KeyEventDispatcher tracks it: pressed, held long, or released. */
sealed interface KeypressState {
    data object Down : KeypressState
    data object LongPress : KeypressState
    data object Up : KeypressState
}

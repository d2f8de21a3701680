package app.player

/**
 * A playback command for the loaded item; positions and intervals are in milliseconds.
 */
sealed class PlayerAction {
    object PlayAction : PlayerAction()
    object PauseAction : PlayerAction()
    object TogglePlaybackAction : PlayerAction()
    object StopAction : PlayerAction()
    object ReleaseAction : PlayerAction()
    data class SeekAction(val positionMs: Long) : PlayerAction()
    data class FastForwardAction(val intervalMs: Long) : PlayerAction()
    data class RewindAction(val intervalMs: Long) : PlayerAction()
}

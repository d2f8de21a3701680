package playerapi

/**
 * Drives playback of the loaded item; positions and intervals are in milliseconds.
 */
interface PlayerControls {
    fun play()
    fun pause(fromUser: Boolean)
    fun stop()
    fun seekTo(position: Long, isUserAction: Boolean)
    fun togglePlayback()
    fun fastForward(interval: Long)
    fun rewind(interval: Long)
    fun release()
}

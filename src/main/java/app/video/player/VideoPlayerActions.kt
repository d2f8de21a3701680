package app.video.player

/** The playback analytics that the player and its analytics listener report. */
interface VideoPlayerActions {
    fun onReady()

    fun onPlay()

    fun onPause()

    fun onStop()

    fun onContentCleared()

    fun onSeek(positionSeconds: Long)

    fun trackPause(reason: String)

    fun trackBufferStart()

    fun trackBufferEnd()

    fun trackQualityChange()
}

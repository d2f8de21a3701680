package app.video.player

/**
 * Reports the viewer's playback of the loaded item: each call sends one analytics event built from
 * the player state and the content at that moment.
 */
interface VideoPlayerActions {
    fun onReady()
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onContentCleared()
    fun onSeek(positionSeconds: Long)
    fun onFail(reason: String)
    fun selectScene(sceneId: Long)
    fun trackBufferStart()
    fun trackBufferEnd()
    fun trackQualityChange()
}

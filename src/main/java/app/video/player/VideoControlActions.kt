package app.video.player

/**
 * Reports an ad break's start and end.
 */
interface VideoControlActions : VideoPlaybackInfo {
    fun sendStartEvent()
    fun sendStopEvent()
}

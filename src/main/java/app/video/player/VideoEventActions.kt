package app.video.player

/**
 * Reports the content's milestones: started, credits started, viewed and completed.
 */
interface VideoEventActions : VideoPlaybackInfo {
    fun sendResumeEvent()
    fun sendSeekEvent()
    fun sendPauseEvent()
    fun sendEndEvent()
}

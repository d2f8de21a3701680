package app.video.player

/** The content analytics that the analytics listener reports while it polls the player. */
interface VideoEventActions : VideoPlaybackInfo {
    fun trackContentActive()

    fun trackSessionStart()

    fun trackViewTimeout()

    fun trackContentInRange()
}

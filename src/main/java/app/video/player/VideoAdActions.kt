package app.video.player

/**
 * Reports the viewer's reaction to the scene playing.
 */
interface VideoAdActions {
    fun onAdEvent()

    /** The emotes' analytics: [flush] reports the viewer's reaction to the scene playing. */
    interface Analytics {
        fun flush()
    }
}

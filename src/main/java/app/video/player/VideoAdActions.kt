package app.video.player

interface VideoAdActions {
    /** Where the viewer's reactions to the video send their analytics. */
    interface Analytics {
        fun flush()
    }
}

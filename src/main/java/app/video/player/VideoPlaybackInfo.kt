package app.video.player

/**
 * What the analytics listener polls each second: the position ([total]), the length of the video
 * ([currentTime]) and where its credits start ([minutesWatched]), all in seconds.
 */
interface VideoPlaybackInfo {
    val minutesWatched: Int?

    val total: Int

    val currentTime: Int
}

package app.video.player

/**
 * Where the loaded item stands, in seconds: its credits start (null when unknown), its length and
 * the playback position.
 */
interface VideoPlaybackInfo {
    val contentId: Int?
    val durationSeconds: Int
    val playbackPosition: Int
}

package app.videoplayer

import app.model.WatchPositionData
import app.model.Watchable
import kotlinx.coroutines.CoroutineScope

/**
 * The player screen's jobs beside playback: pause-screen ads, the seek step, watch history and
 * the watch position.
 */
interface VideoPlayerUseCase {
    suspend fun collectContent(slug: String)
    fun startSeek(scope: CoroutineScope): Float
    /** The seek step in seconds, as the playback view model asks for it: [startSeek]. */
    fun getPositionSeconds(scope: CoroutineScope): Float = startSeek(scope)
    fun clearPauseScreenAds()
    suspend fun clearWatchHistory(watchable: Watchable)
    suspend fun upsertWatchPosition(data: WatchPositionData)
    /** The episode player's name for [collectContent]: loads the theater's pause-screen ads. */
    suspend fun loadTheater(slug: String) = collectContent(slug)
    /** Keeps the item that the theater resumes at: the last watched one of its project. */
    suspend fun updateWatchable(watchable: Watchable)
    /** Ends the screen's work: the seek step's timer, and the pause-screen ads it loaded. */
    fun cancel()
}

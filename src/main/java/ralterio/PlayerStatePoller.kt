/*
 * Mirrors the PlayerController's playback and ad state into PlayerStateStore by polling.
 * startPolling starts one coroutine loop that copies the values about once a second, and
 * stopPolling cancels it. Calling startPolling again replaces any running loop, so at most one
 * loop writes to the store from this poller. isLoading is always reset to false on each tick.
 */
package ralterio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.videoplayer2.PlayerStateStore

class PlayerStatePoller(
    private val player: PlayerController,
    private val videoPlayerStateStore: PlayerStateStore
) {
    private val scope = MainScope()
    private var pollJob: Job? = null

    fun startPolling() {
        // Cancels the previous loop so repeated starts never leave two loops updating the store.
        pollJob?.cancel()
        pollJob = scope.launch(Dispatchers.IO) {
            // Copies the player's state into the store once per second
            while (true) {

                // Player reads and the store update run on the main thread; only the waiting
                // happens on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    videoPlayerStateStore.updateState { state ->
                        state.copy(
                            isPlayingAd = player.isReady,
                            isPlaying = player.isPlayerActive,
                            isLoading = false,
                            isLive = player.isLive,
                            currentPosition = player.positionMs,
                            duration = player.durationMs,
                            adGroupIndex = player.withPlayer { currentAdGroupIndex.takeIf { isPlayingAd } },
                            adGroupLength = player.getCurrentPositionMs()?.toInt(),
                            adType = player.getCurrentAdBreakType()
                        )
                    }
                }
                // Cancellation takes effect here between ticks, since delay is a suspension point.
                delay(1000)

            }
        }
    }

    /**
     * Only the job is cancelled, not the scope, so startPolling can be called again later.
     */
    fun stopPolling() {
        pollJob?.cancel()
    }
}

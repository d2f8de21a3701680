/*
 * Feeds WatchPositionObserver positions through a MutableSharedFlow and records each callback.
 * Robolectric's paused main looper stands in for time: idle() runs queued work, and idleFor moves
 * the clock forward. The observer runs in MainScope, so each emit is followed by idle() before any
 * assertion. Every item has a duration of 100 and credits at 90.
 */
package app.auth4

import android.os.Looper
import app.model.Paging
import app.model.WatchPositionData
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchPositionObserverTest {

    @Test
    fun positionsAreReportedSavedEveryTenSecondsAndTheEndCompletesOnce() {
        val scope = MainScope()
        // The extra buffer lets tryEmit succeed even when the collector has not yet resumed.
        val positions = MutableSharedFlow<WatchPositionData>(extraBufferCapacity = 16)
        val changed = mutableListOf<Int>()
        val saved = mutableListOf<Int>()
        val lifecycle = mutableListOf<Paging>()
        var completions = 0
        val observer = WatchPositionObserver(scope)
        observer.startObserving(
            positions,
            onWatchPositionChanged = { changed += it },
            onUpsertNewPosition = { saved += it.position },
            onContentCompleted = { completions++ },
            onVideoLifecycleChanged = { lifecycle += it },
        )
        // Lets the collector subscribe before the first emit. A shared flow with no replay drops
        // values sent while nobody collects.
        idle()
        fun at(position: Int, isPlayingAd: Boolean = false) {
            positions.tryEmit(WatchPositionData(position, duration = 100, credits = 90, guid = "g", isPlayingAd = isPlayingAd))
            idle()
        }

        // A repeated position is not reported again; positions during an ad are not recorded.
        at(10); at(10); at(20, isPlayingAd = true); at(30)
        // After ten seconds, exactly one save is expected, holding 30. That is the last position
        // outside an ad, not the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(30), saved)

        // The credits end the lifecycle; the last second completes the item and saves it at once.
        at(91); at(99); at(99)
        // 99 appears once even though it was sent twice, and 20, which was sent during an ad, is
        // missing.
        assertEquals(listOf(10, 30, 91, 99), changed)
        // Passing the credits at 90 ends the lifecycle only once, with Paging.End.
        assertEquals(listOf<Paging>(Paging.End), lifecycle)
        assertEquals(1, completions)
        // 99 is saved at once, without waiting for the ten-second interval.
        assertEquals(listOf(30, 99), saved)

        var last: WatchPositionData? = null
        // stopObserving hands back the last position the observer saw.
        observer.stopObserving { last = it }
        idle()
        assertEquals(99, last?.position)
        // Cancels the scope so the observer's coroutines do not outlive the test.
        scope.cancel()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

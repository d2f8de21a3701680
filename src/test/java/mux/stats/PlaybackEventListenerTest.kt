/*
 * Checks that PlaybackEventListener reports credits start only once the playback position reaches
 * the item's credits. A content store holds an item with credits 1700, and a state store begins at
 * 10 s of a 30-minute item. Event names reaching a recording sink through VideoEventPresenter are
 * counted after playback starts, then again after the position jumps to the credits and the main
 * looper's clock moves one second.
 */
package mux.stats

import analytics.EventSink
import analytics.video.AnalyticsEvent
import android.os.Looper
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import app.player.VideoContent
import app.video.player.VideoEventPresenter
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.inert

@RunWith(RobolectricTestRunner::class)
class PlaybackEventListenerTest {

    /** While an episode plays, its credits are reported started once the position reaches them, not before. */
    @Test
    fun theCreditsStartWhenThePositionReachesThem() {
        val sent = mutableListOf<String>()
        val sink = object : EventSink {
            override fun handle(videoEvent: AnalyticsEvent) { sent += videoEvent.eventName() }
        }
        // The later position of 1,700,000 ms equals 1700 s, the credits value given here.
        val content = VideoContentStore().apply { emitContent(VideoContent(contentId = "c1", credits = 1700)) }
        val state = PlayerStateStore().apply { updateState { it.copy(duration = 1_800_000, currentPosition = 10_000) } }
        val listener = PlaybackEventListener(content, state, inert(), VideoEventPresenter(state, content, sink), inert())

        listener.onIsPlayingChanged(EventTime(0), true)
        // idle runs the tasks already due without moving the looper's clock, so no credits check
        // that waits for time has run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, sent.count { it == "Video Credits Started" })
        state.updateState { it.copy(currentPosition = 1_700_000) }
        // Moving the clock by one second lets delayed main-looper work run and see the new
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, sent.count { it == "Video Credits Started" })
        listener.reset()
    }
}

/*
 * Checks that MuxStatsManager refuses to attach a player when its config's env key is blank, and
 * that the listener the app's Koin graph provides attaches without error. Each test builds a real
 * ExoPlayer under Robolectric and releases it at the end.
 */
package mux.stats

import androidx.media3.exoplayer.ExoPlayer
import app.player.VideoContent
import config.DefaultAppConfig
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import segment.SegmentConfig
import testing.SignedOutSession

@RunWith(RobolectricTestRunner::class)
class MuxStatsManagerTest {
    /** Without the monitor's env key no monitor is built: each attach fails again. */
    @Test
    fun attachWithoutEnvKeyFails() {
        val context = RuntimeEnvironment.getApplication()
        // A minimal SegmentConfig with fixed reporter, session and title values.
        val session = object : SegmentConfig() {
            override val reporterId = "device"
            override val sessionId = "session"
            override val videoTitle = "app"
        }
        // The env key is a single space, the blank case under test.
        val manager = MuxStatsManager(context, DefaultAppConfig(envMuxKey = " "), session, SignedOutSession)
        val player = ExoPlayer.Builder(context).build()
        // Run twice: the first failure is not remembered as a built monitor, so the second attach
        // throws the same IllegalStateException.
        repeat(2) { assertThrows(IllegalStateException::class.java) { manager.attachContent(player, VideoContent(contentId = "c1")) } }
        player.release()
    }

    /** The app's settings give the player's monitor its env key: an attach builds it. */
    @Test
    fun theAppsMonitorAttaches() {
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        // The test passes as long as this attach throws nothing; there is no assertion.
        GlobalContext.get().get<MuxStatsListener>().attachContent(player, VideoContent(contentId = "c1"))
        player.release()
    }
}

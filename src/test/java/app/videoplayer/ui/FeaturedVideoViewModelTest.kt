/*
 * Checks FeaturedVideoViewModel's muted intro playback. playVideo publishes a player config, and
 * the test hands that config to the shared controller, as the player view would. The view model
 * observes the same repository that the controller drives, so it then reports playing and hides
 * its overlay.
 */
package app.videoplayer.ui

import testing.TestPlayer
import testing.inert
import android.os.Looper
import app.experiments.FeaturedConfig
import app.player.VideoScale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoplayer.observers.ObserveVideoPlayerState

@RunWith(RobolectricTestRunner::class)
class FeaturedVideoViewModelTest {
    private val player = TestPlayer()
    private val controller = player.controller
    private val stateStore = player.stateStore
    private val repository = player.repository
    private val viewModel = FeaturedVideoViewModel(ObserveVideoPlayerState(repository), object : FeaturedConfig {
        // The delay is set only to satisfy FeaturedConfig; this test never waits on it.
        override val autoTransitionDelay = 5
    })

    @After
    fun stopPlayer() = controller.stopPlayer()

    @Test
    fun theIntroVideoPlaysMutedAndIsReportedPlayingOnceItsOverlayHides() {
        val url = javaClass.getResource("/hls/master.m3u8")!!.toString()
        viewModel.playVideo(url = url, muted = true, rewindMillis = 0, fastForwardMillis = 0, onClick = {}, autoPlay = true, scale = VideoScale.Fit)
        idle()
        val config = viewModel.playerStateFlow.value!!
        assertEquals(url, config.videoContent.sourceUrl)
        // muted = true appears in the config as a volume of 0.
        assertEquals(0f, config.volume)
        // So far only the config has been built and the controller has loaded nothing, so the view
        // model must not report playing yet.
        assertFalse(viewModel.isPlaying.value)

        // The player view loads the config; once the player plays, the image overlay hides.
        controller.load(config)
        idle()
        assertTrue(stateStore.currentState.isPlaying)
        assertTrue(viewModel.isPlaying.value)
        assertFalse(viewModel.overlayVisibleFlow.value)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

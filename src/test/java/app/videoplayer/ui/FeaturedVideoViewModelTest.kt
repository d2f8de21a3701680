package app.videoplayer.ui

import testing.inert
import android.os.Looper
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.experiments.FeaturedConfig
import app.locale2.Controller
import app.player.VideoScale
import app.videoplayer2.PlayerComponents
import app.videoplayer2.PlayerPreferences
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import hls.VideoContentToHlsMapper
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ralterio.PlayerController
import ralterio.TrackPreferenceController
import videoplayer.observers.ObserveVideoPlayerState

@RunWith(RobolectricTestRunner::class)
class FeaturedVideoViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val contentStore = VideoContentStore()
    private val stateStore = PlayerStateStore()
    private val exoTrackSelector = DefaultTrackSelector(context)
    private val trackSelector = TrackPreferenceController(exoTrackSelector, PlayerPreferences(context), object : Controller {
        override fun events() = flowOf("en")
        override fun reset() {}
    })
    private val controller = PlayerController(
        context, contentStore, stateStore, VideoContentToHlsMapper(inert(), inert()), inert(), inert(),
        exoTrackSelector, trackSelector, inert(), inert(), false,
    )
    private val repository = PlayerComponents(controller, controller, controller, contentStore, stateStore, trackSelector)
    private val viewModel = FeaturedVideoViewModel(ObserveVideoPlayerState(repository), object : FeaturedConfig {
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
        assertEquals(0f, config.volume)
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

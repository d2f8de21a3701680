/*
 * Exercises VideoPlaybackViewModel on TestPlayer's shared controller. Remote keys sent through a
 * KeyEventDispatcher play, pause and seek while the scrubber has focus. stopPlayback stops only a
 * URL that matches what is loaded, and release both stops playback and clears the content. Each
 * test first loads a playlist into the controller. press() and idle() drain the main looper after
 * each step so that the asserts see settled state, and the controller is stopped after every test.
 */
package app.videoplayer.ui

import testing.TestPlayer
import testing.inert
import android.os.Looper
import android.view.KeyEvent
import app.keys.KeyEventDispatcher
import app.keys.RemoteControlEvent
import app.model.EventType
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.videoplayer.VideoPlayerUseCaseImpl
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoplayer.usecases.DispatchPlayerAction

@RunWith(RobolectricTestRunner::class)
class VideoPlaybackViewModelTest {
    private val player = TestPlayer()
    private val controller = player.controller
    private val stateStore = player.stateStore
    private val repository = player.repository
    private val dispatcher = KeyEventDispatcher()
    private val viewModel = VideoPlaybackViewModel(
        VideoPlayerUseCaseImpl(inert(), inert(), inert(), inert(), inert()), dispatcher, DispatchPlayerAction(repository),
    )

    @After
    fun stopPlayer() = controller.stopPlayer()

    @Test
    fun remoteKeysPlayPauseAndSeekByTheGrowingStepWhileTheScrubberHasFocus() {
        controller.load(VideoPlayerConfig(VideoContent(sourceUrl = javaClass.getResource("/hls/master.m3u8")!!.toString())))
        idle()
        val scrubberFocus = MutableStateFlow(true)
        val hooked = mutableListOf<Pair<Any, Boolean>>()
        // Hooks the view model to the dispatcher for an episode, passing the focus flow it reads
        // and a callback into which the test records each reported key and its long-press flag.
        viewModel.attach(EventType.Episode, scrubberFocus) { key, isLongPress -> hooked += key to isLongPress }
        // A known start of 5 s makes the seek steps below come out to fixed numbers.
        viewModel.scrubTo(5_000, fromUser = true)
        idle()
        assertEquals(5_000L, controller.positionMs)

        // The first step is 10 s; another seek within 250 ms adds half a second.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(15_000L, controller.positionMs)
        // The rewind follows within 250 ms, so its step is 10.5 s: 15,000 - 10,500 = 4,500.
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_REWIND))
        assertEquals(4_500L, controller.positionMs)

        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PAUSE))
        assertFalse(stateStore.currentState.isPlaying)
        assertTrue(press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        assertTrue(stateStore.currentState.isPlaying)
        // Stopping the activity pauses playback.
        viewModel.setCanSeek()
        idle()
        assertFalse(stateStore.currentState.isPlaying)

        // Back is left to the screen; without scrubber focus the D-pad moves focus, not the video.
        assertFalse(press(KeyEvent.KEYCODE_BACK))
        scrubberFocus.value = false
        // Lets the view model collect the new focus value before the next key is sent.
        idle()
        assertFalse(press(KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals(4_500L, controller.positionMs)
        // The hook also saw the second Right, even though that key was not consumed and the
        // position did not move.
        assertEquals(listOf(RemoteControlEvent.Right, RemoteControlEvent.Rewind, RemoteControlEvent.Pause, RemoteControlEvent.PlayPause, RemoteControlEvent.Right), hooked.map { it.first })

        // After detach the view model no longer consumes keys, so even Play returns false.
        viewModel.detach()
        assertFalse(press(KeyEvent.KEYCODE_MEDIA_PLAY))
    }

    /** A screen that leaves after the next one has loaded its own video (the intro under a link's route) stops only its own video. */
    @Test
    fun leavingStopsOnlyTheLeavingScreensVideo() {
        val next = javaClass.getResource("/hls/master.m3u8")!!.toString()
        controller.load(VideoPlayerConfig(VideoContent(sourceUrl = next)))
        idle()
        // Stopping with a URL other than the loaded one leaves playback running.
        viewModel.stopPlayback(javaClass.getResource("/hls/video_720.m3u8")!!.toString())
        idle()
        assertTrue(stateStore.currentState.isPlaying)
        viewModel.stopPlayback(next)
        idle()
        assertFalse(stateStore.currentState.isPlaying)
    }

    /** Leaving the episode or torch player releases it: the shared player's video stops and goes no further. */
    @Test
    fun releaseStopsTheVideo() {
        controller.load(VideoPlayerConfig(VideoContent(sourceUrl = javaClass.getResource("/hls/master.m3u8")!!.toString())))
        idle()
        viewModel.release()
        idle()
        assertFalse(stateStore.currentState.isPlaying)
        // release also empties the content store, not just the playing flag.
        assertEquals(null, player.contentStore.content)
    }

    /**
     * Sends only a key-down event and returns whether the dispatcher consumed it, idling
     * afterwards so that its effects are visible.
     */
    private fun press(code: Int) = dispatcher.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

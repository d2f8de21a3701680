/*
 * Drives BasicVideoPlayerFromUrl inside a Robolectric activity, against a private Koin graph built
 * from TestPlayer's stores, repository and controller. The test checks three things: the URL is
 * loaded and plays, a Back press reaches onBack, and clearing the content stops playback. The init
 * block starts Koin when the test class is constructed, which is before the test runs. tearDown
 * stops the player and Koin, so the next instance can start its own graph. frames() pumps the UI
 * by rendering the scene and idling the main looper a fixed number of times.
 */
package app.videoplayer.ui

import testing.TestPlayer
import testing.inert
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.device.DefaultDeviceProfile
import app.keys.KeyEventDispatcher
import app.logging.Schedulers
import app.videoplayer.VideoPlayerUseCaseImpl
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import videoplayer.observers.ObserveVideoContent
import videoplayer.observers.ObserveVideoPlayerState
import videoplayer.usecases.ApplyPlayerConfig
import videoplayer.usecases.DispatchPlayerAction
import videoplayer.usecases.GetPlaybackSettings
import videoplayer.usecases.GetPlayerState
import videoplayer.usecases.PreparePlayer
import videoplayer.usecases.SelectTrack
import videoplayer.usecases.SetPlaybackEnabled

@RunWith(RobolectricTestRunner::class)
// Its own Koin with the player's real parts, without the app's start
@Config(application = android.app.Application::class)
class BasicVideoPlayerTest {
    private val player = TestPlayer()
    private val contentStore = player.contentStore
    private val stateStore = player.stateStore
    private val preferences = player.preferences
    private val controller = player.controller
    private val repository = player.repository
    /**
     * Both schedulers are Dispatchers.Main, so the use cases' work is posted to the main looper,
     * and idling that looper is enough to let it finish.
     */
    private val schedulers = object : Schedulers {
        override val ioScheduler = Dispatchers.Main
        override val mainScheduler = Dispatchers.Main
    }
    /**
     * The playlist is a test resource; the !! fails construction if it is absent.
     */
    private val url = javaClass.getResource("/hls/master.m3u8")!!.toString()

    init {
        // startKoin throws if a Koin context is already running, which is why tearDown must call
        // stopKoin.
        startKoin {
            modules(module {
                viewModel { PlayerViewModel() }
                viewModel {
                    VideoPlayerViewModel(
                        GetPlaybackSettings(repository), GetPlayerState(repository),
                        PreparePlayer(repository, preferences, stateStore, schedulers), ApplyPlayerConfig(repository, schedulers),
                        ObserveVideoContent(repository), ObserveVideoPlayerState(repository),
                        SetPlaybackEnabled(repository, preferences), SelectTrack(repository, preferences),
                        DefaultDeviceProfile(), contentStore,
                    )
                }
                // Of this view model's arguments, only DispatchPlayerAction is built on the shared
                // repository.
                viewModel {
                    VideoPlaybackViewModel(
                        VideoPlayerUseCaseImpl(inert(), inert(), inert(), inert(), inert()), KeyEventDispatcher(),
                        DispatchPlayerAction(repository),
                    )
                }
            })
        }
    }

    @After
    fun tearDown() {
        // Stops playback even if the test failed before its own stop step, then drops the Koin
        // graph so the next test's init can start a new one.
        controller.stopPlayer()
        stopKoin()
    }

    @Test
    fun theUrlRoutePlaysItsUrlAndBackLeavesAndStopsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var backs = 0
        activity.setContent { BasicVideoPlayerFromUrl(url = url, onBack = { backs++ }) }
        frames(activity)
        assertEquals(url, contentStore.content?.sourceUrl)
        assertTrue(stateStore.currentState.isPlaying)

        // The controls are hidden, so Back leaves the player.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Both the down and the up event are sent, and the test expects exactly one onBack call
        // for the pair.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, backs)

        // Leaving the composition stops playback.
        activity.setContent {}
        // An empty composable removes the player from the composition; the test expects that
        // removal to stop playback.
        frames(activity)
        assertFalse(stateStore.currentState.isPlaying)
    }

    /**
     * Renders five frames with times 0 to 64,000,000, spaced 16,000,000 apart, and idles the main
     * looper after each so that recomposition and posted work settle.
     */
    private fun frames(activity: ComponentActivity) = repeat(5) {
        activity.scene!!.render(it * 16_000_000L)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Runs a PlayerController with real ExoPlayer track selection on a local HLS master playlist from
 * the test resources. Every other collaborator is a reflection proxy that records method names and
 * returns null. The tests act through the use cases DispatchPlayerAction, SelectTrack and
 * SetPlaybackEnabled via PlayerComponents, and read results from the controller, its
 * PlayerStateStore, VideoContentStore and PlayerPreferences. The main looper is drained after each
 * step so player callbacks reach the stores. After each test the player is stopped.
 */
package ralterio

import android.media.AudioManager
import android.os.Looper
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.locale2.Controller
import app.player.PlayerAction
import app.player.RepeatMode
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.videoplayer2.PlayerComponents
import app.videoplayer2.PlayerPreferences
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import hls.VideoContentToHlsMapper
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videoplayer.usecases.DispatchPlayerAction
import videoplayer.usecases.SelectTrack
import videoplayer.usecases.SetPlaybackEnabled

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val contentStore = VideoContentStore()
    private val stateStore = PlayerStateStore()
    private val preferences = PlayerPreferences(context)
    /**
     * flowOf reads this var only when events() is called, so a change applies to later loads and
     * not to a flow already handed out.
     */
    private var appLanguage = "es"
    private val exoTrackSelector = DefaultTrackSelector(context)
    private val trackSelector = TrackPreferenceController(
        exoTrackSelector,
        preferences,
        object : Controller {
            override fun events() = flowOf(appLanguage)
            override fun reset() {}
        },
    )
    /**
     * The only recorder whose calls are checked, in the load, play and seek test.
     */
    private val analyticsCalls = mutableListOf<String>()
    private val controller = PlayerController(
        context, contentStore, stateStore,
        VideoContentToHlsMapper(recorder(mutableListOf()), recorder(mutableListOf())),
        recorder(analyticsCalls), recorder(mutableListOf()), exoTrackSelector,
        trackSelector, recorder(mutableListOf()), recorder(mutableListOf()), false,
    )
    /**
     * The controller fills three roles in PlayerComponents, so use cases and direct calls act on
     * one player.
     */
    private val repository = PlayerComponents(controller, controller, controller, contentStore, stateStore, trackSelector)

    /**
     * !! makes setup fail at once if the playlist resource is missing.
     */
    private val item = VideoContent(contentId = "c1", sourceUrl = javaClass.getResource("/hls/master.m3u8")!!.toString())

    @After
    fun stopPolling() = controller.stopPlayer()

    @Test
    fun loadedItemPlaysPausesSeeksAndEndsThroughTheUseCases() {
        val dispatch = DispatchPlayerAction(repository)
        // Runs a use case to completion, then drains the main looper so the resulting player
        // callbacks update the stores before any assertion.
        fun send(action: PlayerAction) = runBlocking { dispatch.execute(DispatchPlayerAction.Params(action)) }.also { idle() }

        controller.load(VideoPlayerConfig(item))
        idle()
        val player = repository.getPlaybackEvents()
        assertEquals(Player.STATE_READY, player.playbackState)
        // 30,000 ms is the playlist's full length; the seeks below are clamped to it.
        assertEquals(30_000L, controller.durationMs)
        assertEquals("c1", contentStore.content?.contentId)
        assertTrue(stateStore.currentState.isPrepared && stateStore.currentState.isPlaying)

        send(PlayerAction.PauseAction)
        assertFalse(stateStore.currentState.isPlaying)
        send(PlayerAction.SeekAction(12_000))
        assertEquals(12_000L, stateStore.currentState.currentPosition)
        // From 12,000: +10,000 gives 22,000, then −5,000 gives 17,000.
        send(PlayerAction.FastForwardAction(10_000))
        send(PlayerAction.RewindAction(5_000))
        assertEquals(17_000L, controller.positionMs)
        // 17,000 + 60,000 would be 77,000 but is clamped to the 30,000 duration.
        send(PlayerAction.FastForwardAction(60_000))
        assertEquals(30_000L, controller.positionMs)
        // Starting at 20,000 leaves 10 s to play, so 11 s of looper time below reaches the end.
        send(PlayerAction.SeekAction(20_000))

        send(PlayerAction.TogglePlaybackAction)
        assertTrue(stateStore.currentState.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertEquals(Player.STATE_ENDED, player.playbackState)
        assertFalse(stateStore.currentState.isPlaying)
        // Seek, both fast-forwards and the rewind each record onSeek, five in all; the final seek
        // comes before the toggle's onPlay, and reaching the end records nothing.
        assertEquals(listOf("onReady", "onPause", "onSeek", "onSeek", "onSeek", "onSeek", "onSeek", "onPlay"), analyticsCalls)
    }

    /** A new item's state holds its start position with no duration until the player reports the item: none of the item before it, which a resume past its end would meet as the end. */
    @Test
    fun aNewItemHoldsNoDurationOfTheItemBefore() {
        controller.load(VideoPlayerConfig(item))
        // The poller reads the player on the main looper from its own thread: wait until it has reported the item
        repeat(100) { if (stateStore.currentState.duration != 30_000L) { Thread.sleep(20); idle() } }
        assertEquals(30_000L, stateStore.currentState.duration)
        // The new start of 1,200,000 ms lies far past the old 30,000 ms duration; the state must
        // show it with duration 0 straight after load, before any idle.
        controller.load(VideoPlayerConfig(item.copy(contentId = "c2", startPositionMs = 1_200_000L)))
        assertEquals(1_200_000L, stateStore.currentState.currentPosition)
        assertEquals(0L, stateStore.currentState.duration)
    }

    /** A call takes the audio focus and the app may not take it back: the video pauses all the same. */
    @Test
    fun losingTheAudioFocusPausesTheVideo() {
        controller.load(VideoPlayerConfig(item))
        idle()
        assertTrue(stateStore.currentState.isPlaying)
        val audio = shadowOf(context.getSystemService(AudioManager::class.java))
        // The next focus request fails, so the player cannot take the focus back after the loss.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        // Fires a permanent loss on the listener of the focus request the load made.
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        idle()
        // Requests are granted again once the pause has been observed.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        assertFalse(stateStore.currentState.isPlaying)
    }

    @Test
    fun tracksFollowTheAppLanguageAndCaptionsTurnOffAndOn() {
        // Set before load so the track preference controller sees French.
        appLanguage = "fr"
        controller.load(VideoPlayerConfig(item))
        idle()
        // No French tracks: English audio, with English captions since the app language differs.
        assertEquals("en", controller.selectedAudioTrack?.language)
        assertEquals("en", controller.selectedTextTrack?.language)

        // first throws if the playlist has no Spanish audio track; selecting it through the use
        // case also goes through the preferences.
        runBlocking { SelectTrack(repository, preferences).execute(SelectTrack.Params(controller.audioTracks.first { it.language == "es" })) }
        assertEquals("es", controller.selectedAudioTrack?.language)
        runBlocking { SelectTrack(repository, preferences).execute(SelectTrack.Params(controller.textTracks.first { it.language == "es" })) }
        assertEquals("es", stateStore.currentState.selectedTextTrack?.language)
        // Choosing a caption track stores its language in the preferences.
        assertEquals("es", runBlocking { preferences.getTextTrackLanguage() })

        // Turning captions off clears the text track and stores the flag as false.
        runBlocking { SetPlaybackEnabled(repository, preferences).execute(SetPlaybackEnabled.Params(false)) }
        assertNull(controller.selectedTextTrack)
        assertFalse(runBlocking { preferences.isClosedCaptionsEnabled() })
        runBlocking { SetPlaybackEnabled(repository, preferences).execute(SetPlaybackEnabled.Params(true)) }
        // Turning captions on again restores Spanish, taken from the stored language.
        assertEquals("es", controller.selectedTextTrack?.language)

        // The stored languages win over the app language on the next item.
        appLanguage = "en"
        controller.load(VideoPlayerConfig(item))
        idle()
        assertEquals("es", controller.selectedAudioTrack?.language)
        assertEquals("es", controller.selectedTextTrack?.language)
    }

    @Test
    fun stateStoreFollowsThePlayersListenerCalls() {
        // The listener is called directly with made-up events, without playback, so each store
        // field can be checked in isolation.
        val listener = PlayerEventListener(controller, stateStore)
        listener.onPlaybackStateChanged(Player.STATE_BUFFERING)
        assertTrue(stateStore.currentState.isLoading)
        listener.onPlaybackStateChanged(Player.STATE_READY)
        assertTrue(stateStore.currentState.isPrepared && !stateStore.currentState.isLoading)
        listener.onPlayWhenReadyChanged(false, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        listener.onRepeatModeChanged(Player.REPEAT_MODE_ALL)
        // With AUTO_TRANSITION the stored position stays 0; with SEEK further down it takes the
        // new 4,000.
        listener.onPositionDiscontinuity(Player.PositionInfo(0), Player.PositionInfo(4_000), Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
        // The error's message must show up inside errorString.
        listener.onPlayerErrorChanged(PlaybackException("Source error", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        with(stateStore.currentState) {
            assertFalse(playWhenReady)
            assertEquals(RepeatMode.ALL, repeatMode)
            assertEquals(0L, currentPosition)
            assertTrue(errorString!!.contains("Source error"))
        }
        listener.onPositionDiscontinuity(Player.PositionInfo(0), Player.PositionInfo(4_000), Player.DISCONTINUITY_REASON_SEEK)
        // A null error clears errorString.
        listener.onPlayerErrorChanged(null)
        // STATE_IDLE clears isPrepared.
        listener.onPlaybackStateChanged(Player.STATE_IDLE)
        with(stateStore.currentState) {
            assertEquals(4_000L, currentPosition)
            assertNull(errorString)
            assertFalse(isPrepared)
        }
    }

    @Test
    fun languagesResolveFromTheAppLanguage() {
        controller.load(VideoPlayerConfig(item))
        idle()
        val tracks = controller.getTracks()
        // "es" has Spanish tracks: Spanish audio and captions, flag false. "fr" has none: English
        // for both, flag true. "en": both null, flag false.
        assertEquals(TrackSelectorParams("es", "es", false), resolveLanguages("es", tracks))
        assertEquals(TrackSelectorParams("en", "en", true), resolveLanguages("fr", tracks))
        assertEquals(TrackSelectorParams(null, null, false), resolveLanguages("en", tracks))
    }

    /**
     * Runs every main-looper task already due, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a dynamic proxy of interface T: equals and hashCode go by identity, and every other
     * call, toString included, is recorded by method name into calls and returns null.
     */
    private inline fun <reified T> recorder(calls: MutableList<String>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> null.also { calls += method.name }
            }
        } as T
}

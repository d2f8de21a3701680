/*
 * Assembles a PlayerController over media3's DefaultTrackSelector with real content and state
 * stores and player preferences. Every other dependency is an inert proxy that answers null. The
 * track preference controller reads its language from a locale controller whose event flow emits
 * "en" once. PlayerComponents then wraps the same controller, stores and track selector, so tests
 * can drive the player through either object and see shared state.
 */
package testing

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.locale2.Controller
import app.videoplayer2.PlayerComponents
import app.videoplayer2.PlayerPreferences
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import hls.VideoContentToHlsMapper
import kotlinx.coroutines.flow.flowOf
import org.robolectric.RuntimeEnvironment
import ralterio.PlayerController
import ralterio.TrackPreferenceController

/** The app's player over media3's stand-in, with its stores and the track choice in English, as the player tests use it. */
class TestPlayer {
    private val context = RuntimeEnvironment.getApplication()
    val contentStore = VideoContentStore()
    val stateStore = PlayerStateStore()
    val preferences = PlayerPreferences(context)
    private val exoTrackSelector = DefaultTrackSelector(context)
    /**
     * The locale flow emits the single value "en" and then completes; reset does nothing.
     */
    private val trackSelector = TrackPreferenceController(exoTrackSelector, preferences, object : Controller {
        override fun events() = flowOf("en")
        override fun reset() {}
    })
    val controller = PlayerController(
        context, contentStore, stateStore, VideoContentToHlsMapper(inert(), inert()), inert(), inert(),
        exoTrackSelector, trackSelector, inert(), inert(), false,
    )
    /**
     * The controller is passed in three positions, filling three of the repository's roles.
     */
    internal val repository = PlayerComponents(controller, controller, controller, contentStore, stateStore, trackSelector)
}

/*
 * Holds the player screen's UI state and forwards user actions to the playback use cases. An init
 * coroutine mirrors the combined content and player-state flows into Compose state (playerConfig,
 * playbackState), which the guards and the hide-timer task then read. Visibility flags for
 * controls, overlay, loading, sidebar, dialog and info are MutableStateFlows exposed read-only,
 * some under a second name for another screen. Controls are hidden by a java.util.Timer that each
 * scheduling replaces, and every coroutine runs in a MainScope that onCleared cancels together
 * with the timer.
 */
package app.videoplayer.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.device.DeviceProfile
import app.model.WatchPositionData
import app.model.parseEventType
import app.player.Scene
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.player.VideoPlayerState
import app.videoplayer2.VideoContentStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import logging.LoggerFactory
import tracks.Track
import tracks.TrackConfiguration
import tracks.TrackType
import videoplayer.observers.ObserveVideoContent
import videoplayer.observers.ObserveVideoPlayerState
import videoplayer.usecases.ApplyPlayerConfig
import videoplayer.usecases.GetPlaybackSettings
import videoplayer.usecases.GetPlayerState
import videoplayer.usecases.PreparePlayer
import videoplayer.usecases.SelectTrack
import videoplayer.usecases.SetPlaybackEnabled
import java.util.Timer
import java.util.TimerTask

class VideoPlayerViewModel(
    private val getPlayerView: GetPlaybackSettings,
    private val getPlayer: GetPlayerState,
    private val getVideoTracksConfiguration: PreparePlayer,
    private val loadVideoContent: ApplyPlayerConfig,
    private val observeVideoContent: ObserveVideoContent,
    private val observeVideoPlayerState: ObserveVideoPlayerState,
    private val updateClosedCaptionsEnabled: SetPlaybackEnabled,
    private val updateVideoPlayerTrack: SelectTrack,
    private val deviceInfo: DeviceProfile,
    private val videoContentStore: VideoContentStore,
) : ViewModel() {

    /**
     * Reassigned by scheduleHideControls, because a Timer that has been cancelled cannot schedule
     * new tasks.
     */
    private var hideTimer = Timer()
    private val controlsVisibleState = MutableStateFlow<Boolean>(false)

    val controlsVisible: StateFlow<Boolean>
        get() = controlsVisibleState

    private val scrubbingAllowedState = MutableStateFlow<Boolean>(false)

    val scrubbingAllowed: StateFlow<Boolean>
        get() = scrubbingAllowedState

    private val errorState = MutableStateFlow<Boolean>(false)

    val error: StateFlow<Boolean>
        get() = errorState

    private val seekingState = mutableStateOf(false)
    /**
     * Compose state, so composables that read playerConfig or playbackState recompose when the
     * init collector writes new values.
     */
    private val playerConfigState = androidx.compose.runtime.mutableStateOf(VideoContent(null))
    private val playbackStateHolder =
        androidx.compose.runtime.mutableStateOf(VideoPlayerState(null, name = "ExoPlayer"))

    var playerConfig: VideoContent
        get() = playerConfigState.value
        set(value) {
            playerConfigState.value = value
        }

    var playbackState: VideoPlayerState
        get() = playbackStateHolder.value
        set(value) {
            playbackStateHolder.value = value
        }

    val isMemoryConstrained: Boolean
        get() = deviceInfo.isMemoryConstrained

    /**
     * Starting value of trackSelection, with empty track lists, until loadVideoContent stores the
     * fetched configuration.
     */
    private val initialTrackSelection = TrackConfiguration(
        false,
        null,
        null,
        emptyList(),
        emptyList(),
    )
    private val overlayVisibleState = MutableStateFlow(false)

    val overlayVisible: StateFlow<Boolean>
        get() = overlayVisibleState
    private val trackSelectionState = MutableStateFlow(initialTrackSelection)

    val trackSelection: StateFlow<TrackConfiguration>
        get() = trackSelectionState

    private val loadingState = MutableStateFlow(false)

    val loading: StateFlow<Boolean>
        get() = loadingState
    /**
     * MainScope is not tied to the ViewModel's lifecycle, so onCleared must cancel it, or its
     * collectors and launched work would outlive the ViewModel.
     */
    private val coroutineScope = MainScope()

    init {
        coroutineScope.launch(Dispatchers.Default) {
            // combine emits only after both flows have produced a value, then again on each
            // emission of either, pairing it with the other's latest value.
            combine(observeVideoContent(), observeVideoPlayerState()) { content, state -> content to state }
                .collect { (content, state) ->
                    withContext(Dispatchers.IO) {
                        playerConfig = content
                        playbackState = state
                    }
                }
        }
    }

    override fun onCleared() {
        // The timer is cancelled first so no pending hide task fires after the ViewModel is
        // cleared.
        cancelHideTimer()
        coroutineScope.cancel()
        super.onCleared()
    }

    fun cancelHideTimer() {
        hideTimer.cancel()
        hideTimer.purge()
    }

    fun loadVideoContent() {
        // While the player reports loading, the call does nothing, so no second fetch starts.
        if (playbackState.isLoading) {
            return
        }
        coroutineScope.launch(Dispatchers.IO) {
            val result = fetchVideoTracksConfiguration()
            // The fetched configuration replaces the whole track selection, and the overlay is
            // shown only after it is in place.
            trackSelectionState.value = result
            overlayVisibleState.value = true
        }
    }

    fun showLoading() {
        // The same guard as loadVideoContent: while the player is already loading, the loading
        // flag is left unchanged.
        if (playbackState.isLoading) {
            return
        }
        loadingState.value = true
    }

    /**
     * Pairs each player-state emission with the latest content; missing intro times become -1, and
     * missing credits default to one second before the end, so a 3600 s duration gives credits at
     * 3599.
     */
    fun observeContentAndPlayerState(): Flow<WatchPositionData> = combine(
        observeVideoPlayerState(),
        observeVideoContent(),
    ) { timeStamps, content ->
        WatchPositionData(
            timeStamps.currentPositionSeconds,
            timeStamps.durationSeconds,
            content.introStartTime ?: -1,
            content.introEndTime ?: -1,
            content.credits ?: (timeStamps.durationSeconds - 1),
            content.contentId ?: "",
            content.shortDescription ?: "",
            parseEventType(content.contentType),
            timeStamps.isPlayingAd,
            timeStamps.hasPlayedLastAd,
            content.isTrailerM3U8,
        )
    }

    fun hideOverlay() {
        overlayVisibleState.value = false
    }

    fun hideControls() {
        controlsVisibleState.value = false
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun applyConfig(config: VideoPlayerConfig) {
        // Launched without a dispatcher, so it runs on MainScope's main dispatcher; only an
        // IllegalStateException sets the error flag.
        coroutineScope.launch {
            try {
                loadVideoContent.execute(ApplyPlayerConfig.Params(config))
            } catch (e: IllegalStateException) {
                errorState.value = true
            }
        }
    }

    val playerState: Flow<VideoPlayerState>
        get() = observeVideoPlayerState()

    suspend fun fetchPlayerInfo() = getPlayer.execute(GetPlayerState.GetPlayerStateParams())

    suspend fun fetchPlayerView() = getPlayerView.execute(GetPlaybackSettings.GetPlaybackSettingsParams())

    fun scheduleHideControls() {
        // A fresh Timer is needed here because cancelHideTimer may already have cancelled the
        // previous one.
        hideTimer = Timer()
        hideTimer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread 3000 ms later and checks isPlaying at that
                // moment, so controls stay up if playback is paused by then.
                if (playbackState.isPlaying) {
                    hideControls()
                }
            }
        }, 3000L)
    }

    fun setSeeking(value: Boolean) {
        seekingState.value = value
    }

    fun toggleControls() {
        val ad = playbackState.isAdActive
        // Not a flip: controls become visible unless an ad is active, in which case they are
        // hidden.
        controlsVisibleState.value = !ad
    }

    fun onUserInteraction() {
        toggleControls()
        // Any pending hide is dropped first, and a new one is scheduled only if the controls ended
        // up visible, so no hide timer runs during an ad.
        cancelHideTimer()
        if (controlsVisible.value) {
            scheduleHideControls()
        }
    }

    fun setClosedCaptionsEnabled(enabled: Boolean) {
        coroutineScope.launch(Dispatchers.IO) {
            updateClosedCaptionsEnabled.execute(SetPlaybackEnabled.Params(enabled))
        }
    }

    fun setScrubbingAllowed(value: Boolean) {
        LOG.debug { "allowScrubbing: $value" }
        scrubbingAllowedState.value = value
    }

    fun selectTrack(track: Track) {
        coroutineScope.launch(Dispatchers.IO) {
            // For a Video track, captions are enabled before the track is selected; both calls run
            // in order in the same coroutine.
            if (TrackType.Video == track.type) {
                updateClosedCaptionsEnabled.execute(SetPlaybackEnabled.Params(true))
            }
            updateVideoPlayerTrack.execute(SelectTrack.Params(track))
        }
    }

    fun setScenes(scenes: List<Scene>) {
        // The copy changes only scenesData; it is sent to the store and also assigned locally, so
        // playerConfig shows the scenes at once without waiting for the observed flow.
        val updated = playerConfig.copy(scenesData = scenes)
        videoContentStore.emitContent(updated)
        playerConfig = updated
    }

    // The full-controls screen's names for the state above, and its sidebar, dialog and caption toggles.
    private val sidebarOpenState = MutableStateFlow(false)
    private val dialogVisibleState = MutableStateFlow(false)

    val showControls: StateFlow<Boolean>
        get() = controlsVisible
    val hasError: StateFlow<Boolean>
        get() = error
    val isSidebarOpen: StateFlow<Boolean>
        get() = sidebarOpenState
    val isDialogVisible: StateFlow<Boolean>
        get() = dialogVisibleState
    /** The scenes sidebar follows the playback position while the sidebar is open. */
    val sceneSyncEnabled: StateFlow<Boolean>
        get() = sidebarOpenState

    /** The app runs on TV, where the controls' transitions are instant. */
    val isTv: Boolean = true

    /** The loaded item; its captions are the stream's text tracks, so it has a caption source once they are known. */
    val currentMedia: CurrentMedia
        get() = CurrentMedia(playerConfig.sourceUrl.takeIf { trackSelection.value.availableTextTracks.isNotEmpty() })

    fun observePlayerState(): Flow<VideoPlayerState> = playerState

    /** The state as a screen reads it in composition; it follows the observed player state. */
    fun playerState(): VideoPlayerState = playbackState

    fun videoContent(): VideoContent? = playerConfig

    /** Read in composition: whether the controls, and with them the scrubber, are up. */
    @Composable
    fun isScrubbingAllowed(): Boolean = controlsVisible.collectAsState().value

    /**
     * Same effect as setScrubbingAllowed, including the debug log.
     */
    fun updateAllowScrubbing(value: Boolean) = setScrubbingAllowed(value)

    fun openSidebar() {
        sidebarOpenState.value = true
    }

    fun closeSidebar() {
        sidebarOpenState.value = false
    }

    fun dismissDialog() {
        dialogVisibleState.value = false
    }

    /** Captions go off when they are on and on when they are off; the choice is stored. */
    fun toggleClosedCaptions() {
        // The local track selection is updated first so the UI reflects the new caption state at
        // once, and the use case then runs on the IO dispatcher.
        val enabled = !trackSelection.value.isCaptionsEnabled
        trackSelectionState.value = trackSelection.value.copy(isCaptionsEnabled = enabled)
        setClosedCaptionsEnabled(enabled)
    }

    /** After play or pause the controls stay up and hide again only once playback goes on. */
    fun togglePlayPause() {
        cancelHideTimer()
        // Trace: after a pause, the new task finds isPlaying false after 3 s and leaves the
        // controls up; after resuming, it hides them.
        scheduleHideControls()
    }

    // The details panel of the torch player (pritalio), shown beside its sidebar.
    private val infoVisibleState = MutableStateFlow(false)
    val isInfoVisible: StateFlow<Boolean>
        get() = infoVisibleState

    fun showInfo() {
        infoVisibleState.value = true
    }

    fun hideInfo() {
        infoVisibleState.value = false
    }

    /** What the full-controls screen knows of the loaded item. */
    data class CurrentMedia(val subtitleUrl: String?)

    /**
     * Called from loadVideoContent on the IO dispatcher; the result becomes the new trackSelection
     * value.
     */
    suspend fun fetchVideoTracksConfiguration(): TrackConfiguration {
        return getVideoTracksConfiguration.execute(PreparePlayer.PreparePlayerParams())
    }

    // The episode player's main content: the controls shown on a key press, and whether the banner's call to action is up.

    /** Shows the controls; while playing they hide again 3 s later. */
    fun showControls() {
        controlsVisibleState.value = true
        // Cancelling before rescheduling stops an earlier task from hiding the controls early,
        // since the old Timer would otherwise keep running after hideTimer is reassigned.
        cancelHideTimer()
        scheduleHideControls()
    }

    /** The banner, with its call to action, is up while the controls are, and at the sticky CTAs of the asset's end. */
    val isCtaVisible: StateFlow<Boolean> = combine(controlsVisibleState, observeVideoPlayerState()) { visible, state ->
        visible || state.lifecycle.atEnd
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), false)

    companion object {
        // Used for the debug log in setScrubbingAllowed.
        private val LOG = LoggerFactory.getLogger("VideoPlayerCoreAndroidViewModel")
    }
}

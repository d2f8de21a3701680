package videoplayer.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import app.auth4.PlaylistManager
import app.device.DeviceProfile
import app.keys.RemoteControlEvent
import app.model.AttributionInfo
import app.model.EventType
import app.model.Paging
import app.model.PlaybackStatus
import app.model.WatchPositionData
import app.player.VideoContent
import app.player.VideoPlayerConfig
import app.player.VideoPlayerState
import app.player2.OverlayMode
import app.player2.VideoPlayerViewModel
import app.resources2.StringIds
import app.ui.composable.PhotonButton
import app.ui.emotes.EmotesAndroidViewModel
import app.videoplayer.ui.VideoPlaybackViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import app.videoplayer.ui.VideoPlayerViewModel as PlayerViewModel

// The episode player's main content reads the player's view models, state and config in these forms.

val DeviceProfile.isLowPowerDevice: Boolean get() = isLowPowerDevice()

val VideoContent.id: String? get() = contentId

val VideoContent.guid: String? get() = contentId

val VideoPlayerConfig.video: VideoContent get() = videoContent

/** Playing, paused, loading, or played to its end. */
val VideoPlayerState.playbackStatus: PlaybackStatus
    get() = when {
        isLoading -> PlaybackStatus.Loading
        isPlaying -> PlaybackStatus.Playing
        duration > 0 && currentPosition >= duration -> PlaybackStatus.Ended
        else -> PlaybackStatus.Paused
    }

/** The credits are reached: the video moves aside for the end screen until the viewer goes back to them. */
val VideoPlayerState.showEndScreen: Boolean get() = lifecycle == Paging.End

/** The end screen over the video: replay when it has played to its end, else back to the credits. */
@Composable
fun BoxScope.EndScreenOverlay(isFinished: Boolean, scale: Float, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize().scale(scale), contentAlignment = Alignment.Center) {
        PhotonButton(
            text = stringResource(if (isFinished) com.ixdetix.tv.R.string.end_screen_replay else StringIds.watch_credits),
            onFocus = {},
            onClick = onClick,
        )
    }
}

// The playlist view model.

/** This player has no info panel or menu of its own (the Menu key opens the controls' sidebar): neither is ever open. */
private val noPanelOpen: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

val VideoPlayerViewModel.isInfoPanelOpen: StateFlow<Boolean> get() = noPanelOpen

val VideoPlayerViewModel.isMenuOpen: StateFlow<Boolean> get() = noPanelOpen

val VideoPlayerViewModel.attribution: StateFlow<AttributionInfo> get() = getAttributionInfo()

val VideoPlayerViewModel.overlayMode: StateFlow<OverlayMode> get() = getContentType()

fun VideoPlayerViewModel.setOverlayMode(mode: OverlayMode) = setContentType(mode)

val VideoPlayerViewModel.queue: PlaylistManager get() = getPlayerState()

fun PlaylistManager.next() = playNext()

fun PlaylistManager.previous() = playPrevious()

/** Back to the credits from the end screen: the end of the asset is dismissed. */
fun VideoPlayerViewModel.watchCreditsClicked() = resetTelveViaStatus()

/**
 * Watch positions of the published config's video are saved while [lifecycle] is started, from [sessionInfo]: the
 * previous video's, which the player's stores still hold as the session starts, are not this video's.
 */
fun VideoPlayerViewModel.startPlaybackSession(lifecycle: Lifecycle, sessionInfo: Flow<WatchPositionData>) =
    observeVideoLifecycle(lifecycle, sessionInfo.filter { it.guid == getStateFlow().value?.video?.guid })

/** Stops saving watch positions, saving the last one. */
fun VideoPlayerViewModel.clearPlaybackSession() = observeWatchPosition()

// The player's controls view model.

val PlayerViewModel.isControlsVisible: StateFlow<Boolean> get() = controlsVisible

val PlayerViewModel.content: VideoContent get() = playerConfig

/** The flow that lets the remote's keys scrub: the controls' scrubbing flag. */
val PlayerViewModel.remoteKeyEvents: StateFlow<Boolean> get() = scrubbingAllowed

/** The Menu key opens the controls' sidebar. */
fun PlayerViewModel.openMenu() = openSidebar()

val PlayerViewModel.sessionInfo: Flow<WatchPositionData> get() = observeContentAndPlayerState()

/** A position in the item. */
class PlaybackPosition(val millis: Long)

fun PlayerViewModel.currentPosition() = PlaybackPosition(playbackState.currentPosition)

// The playback view model.

/** The remote's keys go to [onKey] (with whether the press was long) while the player is shown. */
fun VideoPlaybackViewModel.listenToRemoteKeys(
    contentType: EventType,
    scrubberFocus: StateFlow<Boolean>,
    onKey: (RemoteControlEvent, Boolean) -> Unit,
) {
    attach(contentType, scrubberFocus) { key, isLongPress -> onKey(key, isLongPress) }
    registerRemoteListener()
}

fun VideoPlaybackViewModel.stopListening() {
    detach()
    unregisterRemoteListener()
}

fun VideoPlaybackViewModel.playFromBeginning() = resetToStart()

// The emotes.

/** The emote toast shows while its timer runs. */
val EmotesAndroidViewModel.isEmotePanelOpen: StateFlow<Boolean> get() = timerFlow

fun EmotesAndroidViewModel.isEnabledFor(theaterSlug: String) = isEmotesEnabled(theaterSlug)

fun EmotesAndroidViewModel.onScreenStarted() = startPeriodicUpsert()

fun EmotesAndroidViewModel.onScreenStopped() = stopAndClear()

fun EmotesAndroidViewModel.reset() = clearEmotes()

/** A long press of Select sends an emote on the item at [positionMillis]. */
fun EmotesAndroidViewModel.loadEmotes(slug: String?, positionMillis: Long) = addEmote(slug, positionMillis)

/** This player shows nothing when the viewer is idle (no emote prompt): there is nothing to time. */
fun VideoPlaybackViewModel.startIdleTimer() {}

fun VideoPlaybackViewModel.stopIdleTimer() {}

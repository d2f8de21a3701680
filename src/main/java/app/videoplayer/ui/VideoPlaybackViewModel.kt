/*
 * Turns remote-control keys and screen calls into player actions sent through
 * DispatchPlayerAction. attach stores the content type, mirrors the scrubber-focus flow into
 * canSeek, registers onEvent under the VIDEO_PLAYER key and keeps the hook; detach undoes all
 * three. onEvent passes each key to the hook, then maps it to play, pause, toggle or seek actions,
 * gated by canSeek and the content type. Each action is launched on its own MainScope rather than
 * viewModelScope. observeLifecycle plays again each time the lifecycle reaches STARTED.
 */
package app.videoplayer.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.keys.KeyEventDispatcher
import app.keys.RemoteControlEvent
import app.keys.RemoteControlEvent.Back
import app.keys.RemoteControlEvent.Down
import app.keys.RemoteControlEvent.FastForward
import app.keys.RemoteControlEvent.Left
import app.keys.RemoteControlEvent.Pause
import app.keys.RemoteControlEvent.Play
import app.keys.RemoteControlEvent.PlayPause
import app.keys.RemoteControlEvent.Rewind
import app.keys.RemoteControlEvent.Right
import app.keys.RemoteControlEvent.Select
import app.model.EventType
import app.player.PlayerAction.PauseAction
import app.player.PlayerAction.PlayAction
import app.player.PlayerAction.ReleaseAction
import app.player.PlayerAction.SeekAction
import app.player.PlayerAction.FastForwardAction
import app.player.PlayerAction.RewindAction
import app.player.PlayerAction.TogglePlaybackAction
import app.player.PlayerAction.StopAction
import app.videoplayer.PositionUseCase
import config.ConfigKey
import kotlin.math.roundToLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import videoplayer.usecases.DispatchPlayerAction

/**
 * Long-press handling is registered apart from attach, through registerRemoteListener and
 * unregisterRemoteListener.
 */
class VideoPlaybackViewModel(
    private val useCase: PositionUseCase,
    private val remoteControlEventDispatcher: KeyEventDispatcher,
    private val updateVideoPlayback: DispatchPlayerAction
) : ViewModel() {

    /**
     * Kept across attach calls when no new type is given, since attach uses it as its own default.
     */
    private var videoType: EventType = EventType.Video.OtherVideo
    /**
     * Written only by the scrubber collector, so it stays false until a focus flow is attached.
     */
    private var canSeek: Boolean = false
    /**
     * Null after detach, so invocations launched afterwards do nothing.
     */
    private var eventHandler: (suspend (RemoteControlEvent, Boolean) -> Unit)? = null
    private var scrubberListener: Job? = null
    private val scope = MainScope()
    private var lifecycleObserverJob: Job? = null

    fun attach(
        newContentType: EventType = videoType,
        scrubberFocus: StateFlow<Boolean>,
        hook: suspend (RemoteControlEvent, Boolean) -> Unit
    ) {
        videoType = newContentType
        // Cancelling first keeps a repeated attach from leaving two collectors writing canSeek.
        scrubberListener?.cancel()
        // A StateFlow emits its current value at once, so canSeek matches the focus without
        // waiting for a change.
        scrubberListener = viewModelScope.launch { scrubberFocus.collect { canSeek = it } }
        remoteControlEventDispatcher.addListener(
            ConfigKey.VIDEO_PLAYER.key,
            ::onEvent
        )
        eventHandler = hook
    }

    /** [attach] in the form of the URL player: the scrubber focus is the flow that allows scrubbing. */
    fun combineRemoteKeys(
        scrubbingAllowed: StateFlow<Boolean>,
        hook: suspend (RemoteControlEvent, Boolean) -> Unit
    ) = attach(scrubberFocus = scrubbingAllowed, hook = hook)

    /**
     * Called when the activity stops: playback pauses, not at the user's request; [observeLifecycle]
     * plays it again when the activity is started.
     */
    fun setCanSeek() = setPlaying(fromUser = false)

    fun detach() {
        scrubberListener?.cancel()
        // Only the short-press listener is removed here; the long-press one needs
        // unregisterRemoteListener.
        remoteControlEventDispatcher.removeListener(ConfigKey.VIDEO_PLAYER.key)
        eventHandler = null
    }

    // Returns true when the event is consumed by the player; the hook gets false for a short press.
    private fun onEvent(key: RemoteControlEvent): Boolean {
        // Back returns before the hook is called, so the hook never sees Back and the dispatcher
        // may handle it.
        if (key == Back) return false

        // Launched, so onEvent returns its consumed flag without waiting for the hook.
        viewModelScope.launch { eventHandler?.invoke(key, false) }
        when (key) {
            Select -> {
                // Without scrubber focus Select is not consumed, so the focused view can act on
                // it.
                if (!canSeek) return false
                startPlayback()
                return true
            }
            Right, FastForward -> {
                // Stories never seek, so Right and FastForward are left unconsumed for the caller.
                if (!canSeek || videoType == EventType.Stories) return false
                seekTo()
                return true
            }
            Left, Rewind -> {
                if (!canSeek || videoType == EventType.Stories) return false
                seekBy()
                return true
            }
            // These three cases reach the final return true whatever canSeek is.
            Play -> play()
            Pause -> setPlaying()
            PlayPause -> startPlayback()
            Down -> {
                // Down is consumed only for Stories, so elsewhere it can move focus.
                return videoType == EventType.Stories
            }
            else -> return false
        }
        return true
    }

    /**
     * Every long press is consumed and reaches the hook with the flag true.
     */
    private fun onLongPressEvent(key: RemoteControlEvent): Boolean {
        viewModelScope.launch { eventHandler?.invoke(key, true) }
        return true
    }

    fun startPlayback() {
        scope.launch {
            updateVideoPlayback.dispatchAction(
                DispatchPlayerAction.Params(
                    TogglePlaybackAction
                )
            )
        }
    }

    fun setPlaying(fromUser: Boolean = true) {
        scope.launch {
            updateVideoPlayback.dispatchAction(
                DispatchPlayerAction.Params(
                    PauseAction, fromUser
                )
            )
        }
    }

    fun play() {
        scope.launch { updateVideoPlayback.dispatchAction(DispatchPlayerAction.Params(PlayAction)) }
    }

    /**
     * The default is evaluated at call time, so a bare call sends the current position.
     */
    fun seekTo(ms: Long = getPositionMillis()) {
        scope.launch {
            updateVideoPlayback.dispatchAction(
                DispatchPlayerAction.Params(
                    FastForwardAction(ms)
                )
            )
        }
    }

    fun seekBy(ms: Long = getPositionMillis()) {
        scope.launch {
            updateVideoPlayback.dispatchAction(
                DispatchPlayerAction.Params(
                    RewindAction(ms)
                )
            )
        }
    }

    fun scrubTo(ms: Long, fromUser: Boolean = false) {
        scope.launch {
            updateVideoPlayback.dispatchAction(
                DispatchPlayerAction.Params(
                    action = SeekAction(ms), fromUser = fromUser
                )
            )
        }
    }

    /**
     * The seek is not marked as from the user; both actions are launched on scope in that order.
     */
    fun resetToStart() {
        scrubTo(0)
        play()
    }

    /**
     * With no sourceUrl the stop is sent whatever is playing.
     */
    fun stopPlayback(sourceUrl: String? = null) {
        scope.launch {
            // A screen that leaves after the next screen has loaded its own video stops only its own ([sourceUrl]).
            if (sourceUrl != null && updateVideoPlayback.playingUrl() != sourceUrl) return@launch
            updateVideoPlayback.dispatchAction(
                DispatchPlayerAction.Params(
                    StopAction
                )
            )
        }
    }

    /** The full-controls screen's names: pause (by the user), restart from the start, stop on error, release. */
    fun pause() = setPlaying()

    fun restart() = resetToStart()

    fun onError() = stopPlayback()

    /** Leaving the player: its video stops (the shared player would go on playing it), then the ads loader is released. */
    fun release() {
        // Stop and release are launched as two separate coroutines on scope.
        stopPlayback()
        scope.launch { updateVideoPlayback.dispatchAction(DispatchPlayerAction.Params(ReleaseAction)) }
    }

    fun getPositionMillis(): Long {
        val seconds = useCase.getPositionSeconds(viewModelScope)
        // Seconds become rounded milliseconds: 12.3456 s gives 12345.6, rounded to 12346.
        return (seconds * 1_000).roundToLong()
    }

    fun observeLifecycle(lifecycle: Lifecycle) {
        // Cancelling the previous job keeps a single observer when several lifecycles are passed
        // in.
        lifecycleObserverJob?.cancel()
        lifecycleObserverJob = viewModelScope.launch {
            // The block runs each time the lifecycle enters STARTED, including the first, so play
            // is sent on every start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { play() }
        }
    }

    fun cancelLifecycleJob() {
        lifecycleObserverJob?.cancel()
    }

    fun registerRemoteListener() {
        // Only Select is registered for long presses, so onLongPressEvent sees no other key.
        remoteControlEventDispatcher.addLongPressListener(
            ConfigKey.VIDEO_PLAYER.key,
            listOf(Select),
            ::onLongPressEvent
        )
    }

    fun unregisterRemoteListener() {
        remoteControlEventDispatcher.removeLongPressListener(ConfigKey.VIDEO_PLAYER.key)
    }
}

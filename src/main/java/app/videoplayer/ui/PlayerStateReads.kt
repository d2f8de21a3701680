package app.videoplayer.ui

import androidx.compose.ui.unit.Dp
import app.device.DeviceProfile
import app.player.VideoContent
import app.player.VideoPlayerState
import app.theme.Dimensions

// The player state, the item and the device as the scrubber and the full-controls screen read them.

fun VideoPlayerState.getCurrentPosition(): Long = currentPosition

fun VideoPlayerState.getDuration(): Long = duration

fun VideoPlayerState.isLive(): Boolean = isLive

/** A live stream or a playing ad can't be scrubbed. */
fun VideoPlayerState.isSeekDisabled(): Boolean = isLive || isPlayingAd

/** Playback pauses while the end-of-asset ad screen shows. */
val VideoPlayerState.shouldPause: Boolean
    get() = isAdScreenVisible

val VideoPlayerState.isAdPlaying: Boolean
    get() = isPlayingAd

fun VideoContent.getVideoDurationMillis(): Long = videoDurationMillis

/** How far above the bottom edge a toast shows: the controls' bottom inset. */
val DeviceProfile.toastOffset: Dp
    get() = Dimensions.ScrubberSpacing

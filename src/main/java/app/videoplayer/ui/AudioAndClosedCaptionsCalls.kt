package app.videoplayer.ui

import app.player.VideoPlayerState
import kotlinx.coroutines.flow.StateFlow
import tracks.Track
import tracks.TrackConfiguration

// The player's tracks and their view model as the audio and captions sidebar reads them.

/** A track's name in the menus: its label. */
val Track.name: String? get() = label

fun VideoPlayerViewModel.getTrackSelection(): StateFlow<TrackConfiguration> = trackSelection

fun VideoPlayerViewModel.getPlaybackState(): VideoPlayerState = playbackState

fun VideoPlayerViewModel.updateTrack(track: Track) = selectTrack(track)

fun VideoPlayerViewModel.toggleClosedCaptionEnabled(enabled: Boolean) = setClosedCaptionsEnabled(enabled)

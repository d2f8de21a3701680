package app.videoplayer.ui

/** The player's controls and tracks view model, under the name that the controls overlay gives it. */
typealias VideoPlayerControlsViewModel = VideoPlayerViewModel

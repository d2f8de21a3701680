package app.videoplayer

/** The episode player's playlist view model, under the name that the controls overlay imports. */
typealias VideoPlayerViewModel = app.player2.VideoPlayerViewModel

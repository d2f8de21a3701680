package app.videoplayer

/** The player use case under the name that the playback view model gives it: it asks it for the seek step. */
typealias PositionUseCase = VideoPlayerUseCase

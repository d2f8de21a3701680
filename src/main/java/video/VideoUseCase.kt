package video

/** The player screen's use case under the name that the episode player imports. */
typealias VideoUseCase = app.videoplayer.VideoPlayerUseCase

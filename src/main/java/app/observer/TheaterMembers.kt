package app.observer

/** The livestream countdown service, which the theater hands its livestreams to watch. */
typealias LivestreamObserver = app.livestream.countdown.PlaybackController

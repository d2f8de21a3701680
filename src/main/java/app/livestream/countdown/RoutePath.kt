package app.livestream.countdown

/** The channels of a watch party that report its participants: the viewers' presence and the chat. */
enum class RoutePath {
    GHOST,
    CHAT;

    /** The channel's topic on the watch-party socket, before the party's code ("chat:AB12"). */
    val topic: String get() = name.lowercase()
}

/** The watch party's channels, under the name that the details view model uses. */
typealias TelveViaStatus = RoutePath

package app.livestream.countdown

/** The channels of a watch party that report its participants: the viewers' presence and the chat. */
enum class RoutePath {
    GHOST,
    CHAT,
}

/** The watch party's channels, under the name that the details view model uses. */
typealias TelveViaStatus = RoutePath

package app.nav

/** The universal nav's screens by the route that each one reports. */
enum class NavItems(val route: String) {
    Livestreams(Destination.LivestreamsList.baseRoute),
}

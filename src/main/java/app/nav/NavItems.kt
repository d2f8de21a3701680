package app.nav

import analytics.signout.ScreenName

/** The universal nav's screens: the route each one opens and the screen name it reports to the nav. */
enum class NavItems(val route: String, val label: String = route) {
    Livestreams(Destination.LivestreamsList.baseRoute),
    Account(Destination.Account.baseRoute, ScreenName.Profile.screenName()),
}

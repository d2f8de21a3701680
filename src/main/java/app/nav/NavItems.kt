package app.nav

import analytics.signout.ScreenName

/** The universal nav's items as the screens name themselves to it: the screen name it reports. */
enum class NavItems(val label: String) {
    Account(ScreenName.Profile.screenName()),
}

package app.navigation

import app.nav.Destination
import app.nav.NavDestination

/**
 * Where a home row's call to action leads, as sollevik.HomeViewModel tells the kinds apart, with the graph's
 * screen that each opens ([Cta] opens none: its CTA shows in the episode sidebar).
 */
enum class HomeDestination(val screen: Destination?) {
    Cta(null),
    Project(Destination.Theater),
    Player(Destination.VideoPlayer),
    LiveEvent(Destination.VideoPlayer),
    Livestream(Destination.Livestreams),
    Collection(Destination.Theater),
    Search(Destination.Search),
    Browse(Destination.Discover),
    Episode(Destination.VideoPlayer),
    Pif(Destination.Paywall);

    val route: String get() = screen?.route.orEmpty()

    companion object {
        /**
         * The kind of a CTA's [NavDestination]: an episode plays through the access check, a guild upsell opens
         * the paywall; the kinds with no screen here (bonus, guild voting, profiles, plans) show the CTA's QR code.
         */
        fun of(destination: NavDestination): HomeDestination = when (destination) {
            NavDestination.Episode -> Player
            NavDestination.Project, NavDestination.ProjectScreen, NavDestination.ProjectTab -> Project
            NavDestination.Cta -> Cta
            NavDestination.Livestream, NavDestination.LivestreamsScreen, NavDestination.LivestreamsTab -> Livestream
            NavDestination.GuildUpsell -> Pif
            NavDestination.Home, NavDestination.Discover -> Browse
            else -> Cta
        }
    }
}

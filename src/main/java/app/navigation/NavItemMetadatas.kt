package app.navigation

import analytics.signout.ScreenName
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.nav.Destination
import app.nav.Route
import app.resources2.StringIds
import com.ixdetix.tv.R

/** What a sidebar item draws over its icon (the live dot, the profile's avatar), given its alpha. */
typealias Overlay = @Composable BoxScope.(Float) -> Unit

/** The universal nav's items: each one's icon, title, screen and route. */
object NavItemMetadatas {
    fun all(): Map<NavIndex, NavItemMetadata> = mapOf(
        NavIndex.ACCOUNT to NavItemMetadata(
            v2IconRes = R.drawable.photon_person,
            titleRes = StringIds.nav_account,
            screenName = ScreenName.Profile,
            route = Route.Screen(Destination.Account),
            hideIfSignedIn = true,
        ),
        NavIndex.DISCOVER to NavItemMetadata(
            v2IconRes = R.drawable.photon_compass,
            titleRes = StringIds.nav_discover,
            screenName = ScreenName.Discovery,
            route = Route.Home,
        ),
        NavIndex.LIVESTREAMS to NavItemMetadata(
            v2IconRes = R.drawable.photon_video_cam,
            titleRes = StringIds.nav_livestreams,
            screenName = ScreenName.LivestreamsTab,
            route = Route.Screen(Destination.LivestreamsList),
        ),
        NavIndex.GUILD to NavItemMetadata(
            v2IconRes = R.drawable.photon_guild_outline,
            titleRes = StringIds.nav_guild,
            screenName = ScreenName.GuildVoting,
            route = Route.Screen(Destination.GuildLanding),
        ),
        NavIndex.HELP to NavItemMetadata(
            v2IconRes = R.drawable.photon_question_circle,
            titleRes = StringIds.nav_help,
            screenName = ScreenName.Help,
            route = Route.Screen(Destination.Help),
        ),
    )
}

/** A sidebar icon: the image at [url] when there is one, else the drawable [resId]. */
object NavIcons {
    fun create(url: String, resId: Int, overlay: Overlay?): NavIcon =
        if (url.isNotEmpty()) NavIcon.UrlIcon(url, overlay) else NavIcon.ResIcon(resId, overlay)
}

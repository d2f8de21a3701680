/*
 * Defines the navigation graph's screens as data objects, each with a base route, an analytics
 * screen name and its argument parts. route builds the pattern the graph registers, and buildRoute
 * builds the concrete string to navigate to. The objects after the class re-expose the start
 * destinations and the argument names.
 */
package app.nav

import analytics.signout.ScreenName
import android.net.Uri

/**
 * The screens of the navigation graph. [route] is the pattern registered with the graph: the base
 * route followed by each argument as an optional query parameter, so getRouteString reads it by
 * its RoutePart name; [buildRoute] fills it in for navigation.
 */
sealed class Destination(
    val baseRoute: String,
    val screenName: ScreenName = ScreenName.Unknown,
    val arguments: List<RoutePart> = emptyList(),
) {
    /**
     * name is the bare base route, without the argument query that route appends.
     */
    val name: String get() = baseRoute

    /**
     * Each part is written as p={p}, where p is the part's toString. Root has no arguments, so its
     * route is just "root".
     */
    val route: String
        get() = if (arguments.isEmpty()) baseRoute
        else arguments.joinToString("&", prefix = "$baseRoute?") { "$it={$it}" }

    fun buildRoute(args: Map<RoutePart, Any> = emptyMap()): String {
        // A value whose toString is empty is dropped, so its query parameter stays unset.
        val present = args.filterValues { it.toString().isNotEmpty() }
        // With no values left, the base route is returned with no "?".
        if (present.isEmpty()) return baseRoute
        // Values are URI-encoded and joined in the map's iteration order. For example, Livestreams
        // with TheaterId "a b" and Position 0 gives "livestreams?" then TheaterId's name
        // "=a%20b&", then Position's name "=0".
        return present.entries.joinToString("&", prefix = "$baseRoute?") { (part, value) ->
            "$part=${Uri.encode(value.toString())}"
        }
    }

    /**
     * This is final, so the data objects get no generated toString of their own, and printing a
     * destination gives its route pattern.
     */
    final override fun toString(): String = route

    private companion object {
        /**
         * The three player destinations share this list, so they take the same route parts.
         */
        val player = listOf(RoutePart.TheaterId, RoutePart.Guid, RoutePart.EventType, RoutePart.Autoplay, RoutePart.IsLive)
    }

    data object Root : Destination("root")
    data object Home : Destination("home", ScreenName.Auth)
    data object Discover : Destination("discover", ScreenName.Discovery, listOf(RoutePart.FromAuthFlow))
    data object Paywall : Destination("paywall", ScreenName.IAPPaywall, listOf(RoutePart.FromRoute, RoutePart.TheaterId, RoutePart.Cta))
    data object Updates : Destination("updates", ScreenName.GuildUpdatePlayer, listOf(RoutePart.GuildUpdateId))
    data object Theater : Destination("theater", ScreenName.Theater, listOf(RoutePart.TheaterId))
    data object VideoPlayer : Destination("videoPlayer", ScreenName.VideoPlayer, player)
    data object VideoPlayerModal : Destination("videoPlayerModal", ScreenName.VideoPlayer, player)
    data object VideoPlayerFullscreen : Destination("videoPlayerFullscreen", ScreenName.VideoPlayer, player)
    data object Livestreams : Destination("livestreams", ScreenName.LivestreamDetails, listOf(RoutePart.TheaterId, RoutePart.Position))
    data object LivestreamsList : Destination("livestreamsList", ScreenName.LivestreamsTab)
    data object LivestreamsByProject : Destination("livestreamsByProject", ScreenName.AllLivestreams, listOf(RoutePart.TheaterId))
    data object Settings : Destination("settings")
    data object Login : Destination("login", ScreenName.Auth, listOf(RoutePart.Email, RoutePart.Message))
    data object Signup : Destination("signup", ScreenName.Auth)
    data object Account : Destination("account", ScreenName.Profile)
    data object Search : Destination("search")
    data object About : Destination("about")
    data object TestMenu : Destination("testMenu", ScreenName.TestMenu)
    data object DeleteAccount : Destination("deleteAccount", ScreenName.DeleteAccount)
    data object Help : Destination("help", ScreenName.Help)
    data object Intro : Destination("intro", ScreenName.Theatrical, listOf(RoutePart.Guid, RoutePart.EventType, RoutePart.TheaterId, RoutePart.Title))
    data object Error : Destination("error", ScreenName.Unknown, listOf(RoutePart.Error))
    data object Torch : Destination("torch", ScreenName.PritaLio, listOf(RoutePart.Category, RoutePart.Source, RoutePart.InitialTorchId))
    data object VideoFromUrl : Destination("videoFromUrl", ScreenName.BasicVideoPlayer, listOf(RoutePart.Url, RoutePart.SourceUrl))
    data object GuildLanding : Destination("guildLanding", ScreenName.GuildVoting)
}

/** The graph's first screen: the sign-in wrapper, which passes on to profile selection and home. */
val appStartDestination: Destination = Destination.Home

/** The routes that the scaffold's NavHost starts from. */
object AppNavRoutes {
    /**
     * The NavHost starts from Root, while appStartDestination names Home.
     */
    val Start: Destination = Destination.Root
}

/** The argument names that the home rows hand to navigation. */
object NavArg {
    /**
     * These are aliases of RoutePart values, so argument maps built with NavArg keys use the same
     * parts that the routes read.
     */
    val TheaterId = RoutePart.TheaterId
    val ContentType = RoutePart.ContentType
    val PlaylistStartGuid = RoutePart.PlaylistStartGuid
    val Guid = RoutePart.Guid
    val StartFromLive = RoutePart.StartFromLive
    val PlayFromBeginning = RoutePart.PlayFromBeginning
    val ReturnRoute = RoutePart.ReturnRoute
    val CtaLabel = RoutePart.CtaLabel
}

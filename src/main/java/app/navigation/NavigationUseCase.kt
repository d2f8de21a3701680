package app.navigation

import app.model.CardContent
import app.model.EventType
import app.nav.NavDestination
import app.nav.NavigationSource
import app.nav.Destination
import app.nav.RoutePart

/** Moves the app between its screens for the view models that do not hold the NavController. */
interface NavigationUseCase {
    /** Back to the previous screen. */
    fun navigateBack()

    /** Opens what [cta] names; [source] and [location] say where it was chosen, for analytics. */
    fun navigate(source: NavigationSource, cta: CardContent, location: String)
    /** From [source] (null where the screen has no destination of its own) to [target] with its route's [parameters]. */
    fun navigate(source: Destination?, target: Destination, parameters: Map<RoutePart, Any> = emptyMap())

    // The home rows' calls (sollevik.HomeViewModel), made through navigate: [link] is where the row's CTA links.
    /** Opens the project [projectSlug]. */
    fun navigateToProject(link: NavDestination, projectSlug: String) =
        navigate(null, Destination.Theater, mapOf(RoutePart.TheaterId to projectSlug))

    /**
     * Opens [destination]'s screen with [parameters] (those that are null left out); nothing when it has none.
     * The player reads the content type as its event type.
     */
    fun navigateWithParams(link: NavDestination, destination: HomeDestination?, parameters: Map<RoutePart, Any?> = emptyMap()) {
        val arguments = parameters.entries.mapNotNull { (part, value) -> value?.let { part to it } }.toMap()
        val eventType = arguments[RoutePart.ContentType]?.let { mapOf(RoutePart.EventType to it) }.orEmpty()
        destination?.screen?.let { navigate(null, it, arguments + eventType) }
    }

    /**
     * Opens the details of the livestream whose id is [guid] (of the project [projectSlug]): the route's TheaterId is the
     * livestream's id, which loads it as the first and only one of its list.
     */
    fun navigateToLivestream(link: NavDestination, projectSlug: String, guid: String) =
        navigate(null, Destination.Livestreams, mapOf(RoutePart.TheaterId to guid, RoutePart.Position to 0))

    /** Opens the screen of the kind that [link] names, with no arguments. */
    fun navigateWithoutParams(link: NavDestination) {
        HomeDestination.of(link)?.screen?.let { navigate(null, it) }
    }

    /** Plays the watchable [guid] of the project [projectSlug] as a [type]. */
    fun navigateToWatchable(projectSlug: String, guid: String, type: EventType) = navigate(
        null, Destination.VideoPlayer,
        mapOf(RoutePart.TheaterId to projectSlug, RoutePart.Guid to guid, RoutePart.EventType to type.toString())
    )
}

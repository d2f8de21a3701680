package app.navigation

import app.nav.NavDestination
import app.nav.RoutePart

/** Moves the app between its screens for the view models that do not hold the NavController. */
interface NavigationUseCase {
    /** Back to the previous screen. */
    fun navigateBack()

    /** Opens [destination]'s screen, its route's arguments filled from [routePartMap]. */
    fun navigate(routePartMap: Map<RoutePart, Any> = emptyMap(), destination: NavDestination)
}

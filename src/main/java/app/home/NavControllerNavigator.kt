/*
 * Implements HomeNavigator on top of a Jetpack NavController. Root navigation first unwinds the
 * back stack with navigateUp and then pushes the root route. Home navigation pops through the root
 * and pushes the home route, carrying the fromAuthFlow flag.
 */
package app.home

import androidx.navigation.NavController
import org.koin.core.component.KoinComponent as ConfigSource
import app.nav.Route
import app.nav.RoutePart

class NavControllerNavigator(private val navController: NavController) : HomeNavigator, ConfigSource {
    override fun navigateToRoot() {
        val rootRoute = Route.Base.ROOT.toPath()
        // pop all nested routes
        while (navController.navigateUp()) {
            // do nothing
        }
        // Pushed only once navigateUp returns false, so root sits on the unwound stack.
        navController.navigate(rootRoute)
    }

    override fun navigateTo(route: String) {
        navController.navigate(route)
    }

    override fun canNavigateBack(): Boolean = navController.previousBackStackEntry != null

    override fun navigateHome(fromAuthFlow: Boolean) {
        val rootRoute = Route.Base.ROOT.toPath()
        val homeRoute = Route.Home.ROUTE.build(
            mapOf(RoutePart.FromAuthFlow to fromAuthFlow.toString()),
        )
        navController.navigate(homeRoute) {
            // Inclusive also removes root, leaving home at the bottom of the stack.
            popUpTo(rootRoute) { inclusive = true }
        }
    }
}

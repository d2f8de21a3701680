package app.home

import androidx.navigation.NavController

interface HomeNavigator {
    fun navigateToRoot()

    fun navigateTo(route: String)

    fun canNavigateBack(): Boolean

    fun navigateHome(fromAuthFlow: Boolean = false)

    /**
     * Callers get the NavController-based implementation.
     */
    companion object HomeNavigatorFactory {
        fun create(navController: NavController): HomeNavigator {
            return NavControllerNavigator(navController)
        }
    }
}

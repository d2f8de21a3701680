package app.home

import androidx.navigation.NavController

interface HomeNavigator {
    fun navigateToRoot()

    fun navigateTo(route: String)

    fun canNavigateBack(): Boolean

    fun navigateHome(fromAuthFlow: Boolean = false)

    /** Called once sign-in and profile selection are done: home replaces the sign-in screens. */
    fun setAuthLoaded(loaded: Boolean) {
        if (loaded) navigateHome(fromAuthFlow = true)
    }

    /**
     * Callers get the NavController-based implementation.
     */
    companion object HomeNavigatorFactory {
        fun create(navController: NavController): HomeNavigator {
            return NavControllerNavigator(navController)
        }

        val FACTORY: HomeNavigatorFactory get() = this
    }
}

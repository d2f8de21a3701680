package app.navigation

/** Moves the app between its screens for the view models that do not hold the NavController. */
interface NavigationUseCase {
    /** Back to the previous screen. */
    fun navigateBack()
}

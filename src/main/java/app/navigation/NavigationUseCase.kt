package app.navigation

import app.model.CardContent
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
}

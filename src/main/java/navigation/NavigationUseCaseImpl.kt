package navigation

import app.model.CardContent
import app.model.NavigationCTA
import app.nav.Destination
import app.nav.NavigationSource
import app.nav.RoutePart
import app.navigation.NavigationUseCase
import app.scaffold.AppScaffoldAndroidViewModel

/** Navigation for the view models that do not hold the NavController: the scaffold's graph moves for them. */
class NavigationUseCaseImpl(private val scaffoldViewModel: AppScaffoldAndroidViewModel) : NavigationUseCase {
    override fun navigateBack() {
        scaffoldViewModel.navController.popBackStack()
    }

    /** A guild upsell opens the paywall, a CTA naming an episode plays it, any other opens its project. */
    override fun navigate(source: NavigationSource, cta: CardContent, location: String) {
        val theater = RoutePart.TheaterId to cta.projectSlug.orEmpty()
        val watchable = (cta as? NavigationCTA)?.watchableId
        when {
            cta.contentType == "guild-upsell" ->
                navigate(null, Destination.Paywall, mapOf(theater, RoutePart.Cta to cta.title.orEmpty()))
            watchable != null -> navigate(null, Destination.VideoPlayer, mapOf(theater, RoutePart.Guid to watchable))
            else -> navigate(null, Destination.Theater, mapOf(theater))
        }
    }

    override fun navigate(source: Destination?, target: Destination, parameters: Map<RoutePart, Any>) {
        scaffoldViewModel.navigate(from = source, to = target, optionalKeysAndValues = parameters)
    }
}

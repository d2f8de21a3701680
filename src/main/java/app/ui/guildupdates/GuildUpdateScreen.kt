package app.ui.guildupdates

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.nav.RoutePart
import app.nav.getRouteString
import app.navigation.NavigationUseCase
import org.koin.compose.koinInject

/**
 * The graph's guild update route: plays the update that the route's GuildUpdateId names (read from the
 * back stack entry that hosts the screen); Back returns to the previous screen.
 */
@Composable
fun GuildUpdateScreen(
    id: String = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.let { getRouteString(it, RoutePart.GuildUpdateId) }.orEmpty(),
    onBack: () -> Unit = koinInject<NavigationUseCase>()::navigateBack,
) {
    GuildUpdatePlayer(id = id, navBack = onBack)
}

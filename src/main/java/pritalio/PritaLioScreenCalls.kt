package pritalio

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.model.Category
import app.nav.RoutePart
import app.nav.getRouteString

/**
 * The graph's Torch route: the torch voting of [category], or of the one torch that the route's InitialTorchId names
 * (a watch-later torch of the guild landing; read from the back stack entry that hosts the screen). [source] names
 * where the route was opened from; the screen does not read it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PritaLioScreenWrapper(
    category: Category,
    source: String?,
    onBack: () -> Unit,
    torchId: String? = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.let { getRouteString(it, RoutePart.InitialTorchId) },
) = PritaLioScreen(category = category, torchId = torchId, onNavBack = onBack)

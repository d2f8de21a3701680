package livestreams

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.auth4.AuthStateManager
import app.dpad.FocusController
import app.home.LannoRenUniversalNav
import app.model.ElveRio
import app.model.Livestream
import app.navigation.NavIndex
import app.theme.Dimensions2
import app.ui.composable.LoadingIndicator
import app.ui.composable.LoadingIndicatorSize
import app.ui.composable.PhotonThumbnail
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenScaffold
import lannoren.LannoRenScaffoldRow

/** The livestreams tab under the graph's name for it: a livestream's click opens it, the cache's timestamp reloads them. */
@Composable
fun LivestreamsListAndroidScreen(
    onLivestreamClick: (Livestream) -> Unit,
    cacheLifespanState: StateFlow<Long>,
) = LivestreamsTabAndroidScreen(navToLivestreamTransition = onLivestreamClick, cacheRefreshedTimestamp = cacheLifespanState)

// The tab's view model under the names that its screen reads.
val LivestreamsViewModel2.backgroundImageUrl: String get() = discoverBackgroundUrl
val LivestreamsViewModel2.viewerUuid: String get() = userId
val LivestreamsViewModel2.focusController: FocusController get() = tabState

/** The sign-in state as the tab reads it, afresh: the signed-in viewer profile's id, empty when there is none. */
class ViewerState(val userId: String)

val AuthStateManager.state: ViewerState get() = ViewerState(currentAuthState.userId.orEmpty())

// A viewer profile under the names that the empty tab reads.
val ElveRio.uuid: String get() = id
val ElveRio.avatarUrl: String? get() = imageOriginalUrl

/** The spinner under the tab's call. */
@Composable
fun BoxScope.LoadingIndicator(size: LoadingIndicatorSize) = LoadingIndicator(spinnerSize = size)

/** The scaffold under the tab's call: [showHeaders] shows its header content, of which the tab gives none. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LannoRenScaffold(
    items: List<LannoRenScaffoldRow>,
    focusController: FocusController,
    showHeaders: Boolean,
    modifier: Modifier = Modifier,
) = LannoRenScaffold(rows = items, focusController = focusController, modifier = modifier)

/** The universal nav under the tab's call, on [item]'s screen; it is drawn the same with or without content. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LannoRenUniversalNav(
    hasContent: Boolean,
    focusController: FocusController,
    item: String,
    currentTabIndex: NavIndex,
) = LannoRenUniversalNav(controller = focusController, selectedNavIndex = currentTabIndex, screenName = item)

/** A profile picture under the tab's call. */
@Composable
fun PhotonThumbnail(modifier: Modifier = Modifier, url: String?, size: Dimensions2) =
    PhotonThumbnail(modifier = modifier, imageUrl = url.orEmpty(), dimensions = size)

package app.profiles

import app.analytics.AnalyticsEvent
import analytics.ListenerBinder
import androidx.compose.runtime.Composable
import app.auth4.AuthStateManager
import app.model.GuildSummary
import app.nav.Destination
import app.nav.NavDestination
import app.nav.RoutePart
import app.navigation.NavigationUseCase
import auth.AuthState
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/** The profile picker as the auth wrapper calls it: its view model from Koin, [onAuthSuccess] once a profile is chosen. */
@Composable
fun ProfileSelectionAndroidScreen(onAuthSuccess: () -> Unit) =
    ProfileSelectionAndroidScreen(viewModel = koinViewModel<ProfileSelectionViewModel2>(), selectionComplete = onAuthSuccess)

/** The picker's content while no profile is active yet. */
@Composable
fun ProfilesSelectionContent(
    title: String,
    backgroundUrl: String,
    profiles: List<GuildSummary>,
    activeProfileName: String?,
    addButtonUrl: String,
    genericAvatarUrl: String,
    isSignedIn: Boolean,
    onProfileClick: (GuildSummary) -> Unit = {},
    onProfileFocused: (GuildSummary) -> Unit = {},
    onAddClick: () -> Unit = {},
) = ProfilesSelectionContent(
    title, backgroundUrl, profiles, activeProfileName.orEmpty(), addButtonUrl, genericAvatarUrl, isSignedIn,
    onProfileClick, onProfileFocused, onAddClick,
)

/** The profile that the stored sign-in state has chosen. */
val StateFlow<AuthState>.elveRioId: String? get() = value.elveRioId

fun AuthStateManager.isSignedIn(): Boolean = currentAuthState.hasAccessToken

val ProfileSelectionViewModel2.isSignedIn: Boolean get() = isSignedIn()

/** The account's own profile is the one that may add profiles; the others are the limited (kids') profiles. */
val GuildSummary.isActive: Boolean get() = isAdmin

val GuildSummary.isKids: Boolean get() = !isAdmin

val ListenerBinder.title: String get() = getTitle()

fun ListenerBinder.bindListener(identifier: AnalyticsEvent) = bindListener(profileEvent = identifier)

/**
 * Opens [destination]'s screen where the graph has one of its own. The picker is shown on the home route (the auth
 * wrapper), so home stays where it is; the kids' home and adding a profile have no screen in this graph.
 */
fun NavigationUseCase.navigate(routePartMap: Map<RoutePart, Any> = emptyMap(), destination: NavDestination) {
    val target = listOf(Destination.Discover, Destination.Help, Destination.Account, Destination.Theater,
        Destination.LivestreamsByProject, Destination.Livestreams).firstOrNull { it.route == destination.route } ?: return
    navigate(null, target, routePartMap)
}

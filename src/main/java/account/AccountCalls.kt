package account

import analytics.signout.ScreenName
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.home.HomeNavigator
import app.model.GuildSummary
import app.nav.NavDestination
import app.scaffold.AppScaffoldAndroidViewModel
import auth.AuthState
import kotlinx.coroutines.flow.StateFlow

/** The profile that the stored sign-in state has chosen. */
val StateFlow<AuthState>.elveRioId: String? get() = value.elveRioId

val ScreenName.route: String get() = screenName()

/** Opens [to]'s screen, reported as a move from [from]. */
fun AppScaffoldAndroidViewModel.navigate(from: NavDestination, to: NavDestination) {
    trackAndNavigate(to = to.route, theaterName = from.route)
    getNavHostController().navigate(to.route)
}

/** Reports the move from [fromRoute] to [destination] on [screenName]'s screen. */
fun AppScaffoldAndroidViewModel.trackAndNavigate(fromRoute: String, destination: String, screenName: ScreenName, accountId: String) =
    trackAndNavigate(to = destination, theaterName = fromRoute, screenName = screenName)

/** Back to the graph's start (the sign-in, or the profile picker while signed in) in place of the screens shown. */
fun HomeNavigator.commit() = navigateToRoot()

/** The asset's URL; the image client sends the device's cookie with every request, so there is nothing to add. */
fun AssetConfigUseCase.getAssetUrl(assetKey: AssetKey, sizeLimit: SizeLimit, useDeviceCookie: Boolean): String =
    getAssetUrl(assetKey, sizeLimit)

/** The account content while the account's e-mail is not known yet. */
@Composable
fun BoxScope.AccountScreenContent(
    account: GuildSummary,
    profileName: String?,
    isSecretMenuEnabled: Boolean,
    avatarUrl: String,
    onEditProfile: () -> Unit = {},
    onSwitchProfiles: () -> Unit,
    onSignOut: () -> Unit,
    onDeleteAccount: () -> Unit,
    onSecretMenu: () -> Unit,
) = AccountScreenContent(
    account, profileName.orEmpty(), isSecretMenuEnabled, avatarUrl, onEditProfile, onSwitchProfiles, onSignOut,
    onDeleteAccount, onSecretMenu,
)

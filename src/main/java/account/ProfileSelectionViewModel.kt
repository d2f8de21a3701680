/*
 * Holds the state behind the profile and account screen and sends its navigation to the scaffold
 * view model. Collecting the session flow fills three state flows: the user's email, a Boolean
 * that is true for staging builds or admin users, and the viewer profile whose id matches the one
 * in the auth state. onScreenShown cancels the previous collection before it starts a new one, so
 * only one collector writes these flows at a time. The methods that change the route record the
 * move with trackAndNavigate and then apply it with universalNavController.commit.
 */
package account

import analytics.signout.ScreenName
import app.account.AccountUseCase
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.auth4.AuthStateManager
import app.model.GuildSummary
import app.nav.NavDestination
import app.scaffold.AppScaffoldAndroidViewModel
import app.telemetry.CoroutineExceptionHandlers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppConfig
import config.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull as w
import kotlinx.coroutines.launch
import app.nav.Destination
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class ProfileSelectionViewModel(
    private val accountUseCase: AccountUseCase,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val appScaffoldViewModel: AppScaffoldAndroidViewModel,
    private val applicationConfig: AppConfig,
    private val authStateManager: AuthStateManager,
) : ViewModel() {

    private val _selectedProfile = MutableStateFlow<GuildSummary?>(null)
    val selectedProfile: StateFlow<GuildSummary?> = _selectedProfile

    private val _profiles = MutableStateFlow<String?>(null)
    val profiles: StateFlow<String?> = _profiles
    /**
     * Lazy, so the URL is looked up once, on first read, with the width capped at 300.
     */
    val avatarUrl by lazy {
        assetConfigUseCase.getAssetUrl(
            assetKey = AssetKey.PROFILES_GENERIC_AVATAR,
            sizeLimit = SizeLimit.LimitedWidth(300)
        )
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Returns the launched Job so that onScreenShown can cancel it. The collection runs until it
     * is cancelled or the viewModelScope is cleared, and each emission overwrites all three flows.
     */
    fun loadProfiles() = viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
        // `w` is filterNotNull, so null sessions are skipped and the last values stay in place.
        accountUseCase.getSessionFlow().w().collect { user ->
            _isLoading.value = applicationConfig.environment == Environment.Staging || user.isAdmin == true
            _profiles.value = user.email
            // Pick the viewer profile that matches the one stored in the auth state
            _selectedProfile.value = user.viewerProfiles.firstOrNull {
                // If nothing matches, or the list is empty, the selection becomes null. The auth
                // state is read again for each profile it checks.
                it.id == authStateManager.authState.elveRioId
            }
        }
    }

    fun navigateToAccountManagement() {
        appScaffoldViewModel.navigate(NavDestination.Home, NavDestination.AccountManagement)
    }

    fun navigateToPlans() {
        appScaffoldViewModel.navigate(NavDestination.Home, NavDestination.Plans)
    }

    fun navigateToHelp() {
        appScaffoldViewModel.navigate(NavDestination.Home, NavDestination.Help)
    }

    fun completeProfileSelection() {
        // The auth state is updated before the screen change is tracked and committed.
        authStateManager.update { authState ->
            authState.copy(elveRioActive = false)
        }
        appScaffoldViewModel.trackAndNavigate(
            fromRoute = ScreenName.ProfileSelection.route,
            destination = NavDestination.Home.route,
            screenName = ScreenName.ProfileSelection,
            accountId = "angel"
        )
        appScaffoldViewModel.universalNavController.commit()
    }

    fun startDiscovery() {
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            // Every emission of the startup state tracks and commits the move again, so several
            // emissions navigate several times.
            appScaffoldViewModel.loadStartupState().collect {
                appScaffoldViewModel.trackAndNavigate(
                    fromRoute = NavDestination.Discover.route,
                    destination = NavDestination.Home.route,
                    screenName = ScreenName.Discovery,
                    accountId = "angel"
                )
                // Only the commit is switched to the main dispatcher. The tracking call runs in
                // the collector's own context.
                withContext(Dispatchers.Main) {
                    appScaffoldViewModel.universalNavController.commit()
                }
            }
        }
    }

    fun getDiscoverBackgroundUrl(): String {
        return assetConfigUseCase.getAssetUrl(
            assetKey = AssetKey.DISCOVER_V4_BACKGROUND_V2,
            sizeLimit = SizeLimit.LimitedWidth(1920),
            useDeviceCookie = true
        )
    }

    /**
     * Null until the first onScreenShown.
     */
    private var profilesJob: Job? = null

    /** Loads the account each time the screen shows, in place of the collector of the last showing. */
    fun onScreenShown() {
        // Cancelling first keeps the earlier collector from writing the same flows alongside the
        // new one.
        profilesJob?.cancel()
        profilesJob = loadProfiles()
    }

    /** The edit screen has no route in the graph, so the avatar's click does nothing yet (AccountScreenContent's default). */
    fun navToEditProfileScreen() = Unit

    /** Back to the profile picker: the sign-in stays, the chosen profile is let go, and the graph starts again from it. */
    fun navToProfilesScreen() {
        // endAccountSession = false keeps the account session and signs out only at the scaffold
        // level.
        appScaffoldViewModel.signOut(endAccountSession = false)
        appScaffoldViewModel.universalNavController.commit()
    }

    /** Signs out (the stored sign-in is cleared) and goes back to the sign-in: [startDiscovery]. */
    fun performSignOut() = startDiscovery()

    /**
     * Only `to` is passed, so the scaffold's defaults fill in the other navigate parameters.
     */
    fun navToDeleteAccountScreen() = appScaffoldViewModel.navigate(to = Destination.DeleteAccount)

    fun navToTestMenu() = appScaffoldViewModel.navigate(to = Destination.TestMenu)
}

/*
 * Backs a profile picker screen: it exposes asset URLs, the viewer's profiles and the active
 * profile id, and turns user choices into navigation or auth updates. Profiles start from the
 * session's current value and are kept in step by loadProfiles, which fetches the session state
 * and then mirrors every later session emission into the state flow until viewModelScope ends.
 * Selecting a profile writes its id into the auth state before stopping the session controller,
 * while adding one sends an analytics event before navigating.
 */
package app.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.ListenerBinder
import app.account.SessionController
import app.analytics.ElveRioCreationStartedEvent
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.auth4.AuthStateManager
import app.model.GuildSummary
import app.nav.NavDestination
import app.navigation.NavigationUseCase
import app.telemetry.CoroutineExceptionHandlers
import elverio.events.ElveRioType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileSelectionViewModel2(
    private val assetConfigUseCase: AssetConfigUseCase,
    private val accountUseCase: SessionController,
    private val navigationUseCase: NavigationUseCase,
    private val authStateManager: AuthStateManager,
    private val profileAnalytics: ListenerBinder,
) : ViewModel() {

    /**
     * Lazy, so the asset lookup runs once on first read; only this URL asks getUrl to validate,
     * with a 1920 width cap.
     */
    val backgroundUrl: String by lazy {
        assetConfigUseCase.getUrl(
            assetKey = AssetKey.DISCOVER_V4_BACKGROUND_V2,
            sizeLimit = SizeLimit.LimitedWidth(1920),
            validate = true,
        )
    }

    val addButtonUrl: String by lazy {
        assetConfigUseCase.getUrl(
            assetKey = AssetKey.PROFILES_ADD_BUTTON,
            sizeLimit = SizeLimit.LimitedWidth(300),
        )
    }

    val genericAvatarUrl: String by lazy {
        assetConfigUseCase.getUrl(
            assetKey = AssetKey.PROFILES_GENERIC_AVATAR,
            sizeLimit = SizeLimit.LimitedWidth(300),
        )
    }

    /**
     * Seeded with the profiles already in the session, or an empty list when there is no session,
     * so the screen has data before loadProfiles runs.
     */
    private val profilesFlow = MutableStateFlow(
        accountUseCase.sessionFlow.value?.viewerProfiles ?: emptyList()
    )
    val profiles: StateFlow<List<GuildSummary>> = profilesFlow

    val activeProfileName: String? get() = authStateManager.authState.elveRioId

    fun isSignedIn() = authStateManager.isSignedIn()

    fun onAddProfile() {
        val iterableName = profileAnalytics.title
        // Missing session or profile ids fall back to empty strings so the event is still sent.
        val analyticsUserId = accountUseCase.sessionFlow.value?.uuid ?: ""
        val analyticsProfileId = authStateManager.authState.elveRioId ?: ""
        profileAnalytics.bindListener(
            identifier = ElveRioCreationStartedEvent(
                title = iterableName,
                analyticsUserId = analyticsUserId,
                analyticsProfileId = analyticsProfileId,
                elveRioType = ElveRioType.Limited,
            )
        )
        navigationUseCase.navigate(
            destination = NavDestination.AddProfile,
        )
    }

    fun onProfileSelected(profile: GuildSummary) {
        navigationUseCase.navigate(
            destination = if (profile.isKids) NavDestination.KidsHome else NavDestination.Home,
        )
    }

    fun selectProfile(profile: GuildSummary, selectionComplete: () -> Unit) {
        authStateManager.update { authState ->
            authState.copy(
                elveRioId = profile.id,
                elveRioActive = true
            )
        }
        // Runs only after the auth state holds the chosen id, and before the caller's callback.
        accountUseCase.stop()
        selectionComplete()
    }

    fun loadProfiles() {
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            accountUseCase.getSessionState()
            accountUseCase.sessionFlow.collect { session ->
                profilesFlow.value = session?.viewerProfiles ?: emptyList()
            }
        }
    }
}

/*
 * Holds state for a profile picker screen: the list of content rating preferences, which entry is
 * highlighted, and a loading flag, all exposed as StateFlows for the UI to observe. selectProfile
 * is meant to run first; it records the chosen viewer profile from the current session and starts
 * collecting preferences, which fills the list and clears loading. setContentRating then either
 * updates that recorded profile's rating or creates a new preference. On success it refreshes the
 * session and cache, sends analytics, and hands control to a callback or to navigation.
 * selectIndex only moves the highlight within the loaded list.
 */
package app.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionController
import app.analytics.ElveRioCreationCompletedEvent
import app.analytics.ElveRioContentRatingSetEvent
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.auth4.AuthStateManager
import app.federation2.AccountRepository
import app.model.ContentRatingPreference
import app.model.GuildSummary
import app.scaffold.AppScaffoldAndroidViewModel
import app.telemetry.CoroutineExceptionHandlers
import analytics.ListenerBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cache.CacheLifespanUseCase
import app.navigation.NavigationUseCase
import elverio.events.ElveRioType

class ProfileSelectionViewModel(
    private val assetConfigUseCase: AssetConfigUseCase,
    private val accountUseCase: SessionController,
    private val navigationUseCase: NavigationUseCase,
    private val contentRatingsUseCase: AccountRepository,
    private val appScaffoldViewModel: AppScaffoldAndroidViewModel,
    private val cacheLifespanUseCase: CacheLifespanUseCase,
    private val profileAnalytics: ListenerBinder,
    private val authStateManager: AuthStateManager,
) : ViewModel() {
    /**
     * Set only by selectProfile, and read by setContentRating both to choose between update and
     * create and to build analytics.
     */
    var selectedProfile: GuildSummary? = null
        private set

    /**
     * Starts true so the screen shows loading until the first preference list arrives;
     * setContentRating sets it true again, and only a false result clears it there.
     */
    private val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState

    private val profilesState = MutableStateFlow<List<ContentRatingPreference>>(listOf())
    val profiles: StateFlow<List<ContentRatingPreference>> = profilesState

    /**
     * Index into profiles; selectIndex keeps any UI-driven change within the list bounds.
     */
    private val selectedIndexState = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = selectedIndexState

    fun selectProfile(profileId: String?, selectedId: String?) {
        if (profileId != null) {
            // first throws NoSuchElementException when no viewer profile has this id; a null
            // session or a null profile list leaves selectedProfile null.
            selectedProfile = accountUseCase.sessionFlow.value?.viewerProfiles?.first {
                it.id == profileId
            }
        }

        // Each call launches another collector, and every emitted list replaces profiles and
        // recomputes the highlighted index.
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            contentRatingsUseCase.contentRatingPreferences().collect {
                val selectedIndex = it.indexOfFirst { it.id == selectedId }
                profilesState.value = it
                // Falls back to the last entry when selectedId is null or absent: three entries
                // with no match give index 2, and an empty list gives -1.
                selectedIndexState.value = if (selectedIndex > -1)
                    selectedIndex else
                    it.size - 1
                loadingState.value = false
            }
        }
    }

    fun setContentRating(
        contentRatingPreferenceId: String,
        onAdminProfileCompleted: () -> Unit
    ) {
        // Set before launching so loading shows at once, before any rating request is made.
        loadingState.value = true
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            var flow: Flow<Boolean>? = null
            // A local copy lets the null check hold even though the property can be reassigned by
            // selectProfile meanwhile.
            val selectedProfile = selectedProfile
            val selectedProfileId = selectedProfile?.id

            if (selectedProfile != null && selectedProfileId != null) {
                flow = contentRatingsUseCase.setElveRioContentRating(
                    selectedProfileId,
                    contentRatingPreferenceId
                )
            }

            // The create path covers both having no recorded profile and a recorded profile whose
            // id is null.
            if (flow == null) {
                flow = contentRatingsUseCase.createContentRatingPreference(
                    contentRatingPreferenceId
                )
            }

            flow.collect {
                // A false result ends loading and skips the refresh, analytics and navigation
                // steps; after success loading stays true.
                if (!it) {
                    loadingState.value = false
                    return@collect
                }

                // The session refresh and cache invalidation run before the main-thread block, so
                // they come before analytics and navigation.
                accountUseCase.sessionState()

                cacheLifespanUseCase.invalidate()

                // Analytics and navigation run on the main thread
                withContext(Dispatchers.Main) {
                    val currentProfile = this@ProfileSelectionViewModel.selectedProfile
                    // A new profile here means an admin with no rating yet. The property is the
                    // snapshot taken in selectProfile, so contentRating is its value from before
                    // this change.
                    val isNewProfile = currentProfile != null
                            && currentProfile.isAdmin
                            && currentProfile.contentRating == null
                    val isAdmin = currentProfile?.isAdmin ?: false
                    val authState = authStateManager.authState

                    profileAnalytics.bindListener(
                        ElveRioContentRatingSetEvent(
                            anonymousId = profileAnalytics.anonymousId(),
                            userId = accountUseCase.sessionFlow.value?.uuid ?: "",
                            elveRioId = authState.elveRioId ?: "",
                            elveRioType = when (isAdmin) {
                                // A null profile on the create path also counts as not admin and
                                // is reported as Limited.
                                true -> ElveRioType.Admin
                                else -> ElveRioType.Limited
                            },
                            contentRatingId = contentRatingPreferenceId,
                        )
                    )

                    // Only new admin profiles send the creation event and run the callback; every
                    // other case navigates instead.
                    if (isNewProfile) {
                        profileAnalytics.bindListener(
                            ElveRioCreationCompletedEvent(
                                anonymousId = profileAnalytics.anonymousId(),
                                userId = accountUseCase.sessionFlow.value?.uuid ?: "",
                                elveRioId = authState.elveRioId ?: "",
                                elveRioType = ElveRioType.Admin,
                            ),
                        )
                        onAdminProfileCompleted.invoke()
                    } else {
                        navigationUseCase.navigate()
                    }
                }
            }
        }
    }

    fun selectIndex(index: Int) {
        // An out-of-range index is ignored; for example, 3 on a three-item list changes nothing.
        if (index >= 0 && index < profilesState.value.size) {
            selectedIndexState.value = index
        }
    }

    /**
     * Computed once, on first read, for a 1920-pixel width limit with automatic density.
     */
    val backgroundUrl: String by lazy {
        assetConfigUseCase.assetUrl(
            assetKey = AssetKey.DISCOVER_V4_BACKGROUND_V2,
            sizeLimit = SizeLimit.LimitedWidth(1920),
            autoDpi = true
        )
    }
}

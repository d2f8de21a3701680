package app.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.config.ConfigKey
import app.federation2.TileRepository
import app.keys.KeyEventDispatcher
import app.keys.RemoteControlEvent
import app.keys.Throttle
import app.model.GuildSummary
import app.scaffold.AppScaffoldAndroidViewModel
import app.telemetry.CoroutineExceptionHandlers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AvatarViewModel(
    private val assetConfigUseCase: AssetConfigUseCase,
    private val accountUseCase: SessionController,
    private val appScaffoldViewModel: AppScaffoldAndroidViewModel,
    private val avatarSelectionUseCase: TileRepository,
    private val remoteControlEventDispatcher: KeyEventDispatcher,
) : ViewModel() {
    /**
     * Stays null until refreshAvatars runs, and again if the session has no selectable viewer
     * profile; its avatarId is what refreshAvatars matches against the list.
     */
    private val _selectedAvatarFlow = MutableStateFlow<GuildSummary?>(null)
    val selectedAvatar: StateFlow<GuildSummary?> = _selectedAvatarFlow

    private val _avatarListFlow = MutableStateFlow(emptyList<Pair<String, String>>())
    val avatarList: StateFlow<List<Pair<String, String>>> = _avatarListFlow

    /**
     * Starts true, so the screen shows loading until the first avatar list arrives.
     */
    private val _loadingFlow = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = _loadingFlow

    /**
     * Only refreshAvatars writes this, setting it to the list position of the preselected avatar.
     */
    private val _indexFlow = MutableStateFlow(0)
    val focusedIndex: StateFlow<Int> = _indexFlow

    /**
     * Kept apart from focusedIndex; only selectIndex changes it.
     */
    private val _selectedIndexFlow = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = _selectedIndexFlow

    private val throttle: Throttle = Throttle(throttleInterval = 125)

    /**
     * Computed once on first access, then reused for the life of the view model.
     */
    val backgroundImageUrl by lazy {
        assetConfigUseCase.getAssetUrl(
            assetKey = AssetKey.DISCOVER_V4_BACKGROUND_V2,
            sizeLimit = SizeLimit.LimitedWidth(1920),
            isCircular = false
        )
    }

    // Extracts the session info and gets the list of avatars for the select avatar screen.
    fun refreshAvatars() {
        // Preselect the first selectable profile of the current session
        val selectedAvatar = accountUseCase.getSessionFlow().value?.viewerProfiles?.firstOrNull { it.isSelectable() }
        _selectedAvatarFlow.value = selectedAvatar
        // Set before launching so loading shows until the collector below receives its first list.
        _loadingFlow.value = true
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            // Each emission replaces the list and recomputes the focus; for example, if the
            // preselected avatarId is the third entry, focusedIndex becomes 2, and with no match
            // or no preselected avatar it becomes -1.
            avatarSelectionUseCase.getAvatarSelections().collect { avatarList ->
                val selectedAvatarIndex = avatarList.indexOfFirst { it.first == _selectedAvatarFlow.value?.avatarId }
                _avatarListFlow.value = avatarList
                _indexFlow.value = selectedAvatarIndex
                _loadingFlow.value = false
            }
        }
    }

    /**
     * Each call launches its own collector, so repeated calls run side by side.
     */
    val onAvatarSelected: (String) -> Unit = { selectedAvatar: String ->
        _loadingFlow.value = true
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            avatarSelectionUseCase.getAvatarSelectionFlow(selectedAvatar = selectedAvatar).collect { state ->
                if (state) {
                    // Refresh the session, then query the navigation controller on the main thread
                    accountUseCase.getSessionState()
                    withContext(Dispatchers.Main) {
                        appScaffoldViewModel.universalNavController.isReady()
                    }
                } else {
                    // Only a false result clears loading; after a true result loading stays true.
                    _loadingFlow.value = false
                }
            }
        }
    }

    fun selectIndex(index: Int) {
        // Indices outside the current list are ignored, so while the list is empty every call does
        // nothing.
        if (index in _avatarListFlow.value.indices) {
            _selectedIndexFlow.value = index
        }
    }

    fun setAvatarSelectionEnabled(enabled: Boolean) {
        // Listeners are registered and removed by this config key, so enabling and disabling must
        // use the same key.
        val selectAvatarKey = ConfigKey.AVATAR_SELECTION.key
        when (enabled) {
            true -> remoteControlEventDispatcher.addListener(selectAvatarKey, ::onEvent)
            else -> remoteControlEventDispatcher.removeListener(eventName = selectAvatarKey)
        }
    }

    private fun onEvent(event: RemoteControlEvent): Boolean {
        // Returns true only for Left or Right while the throttle reports throttled; every other
        // event, and Left or Right otherwise, returns false.
        return when ((event == RemoteControlEvent.Left || event == RemoteControlEvent.Right) && throttle.isThrottled()) {
            true -> true
            false -> false
        }
    }
}

/*
 * Builds and holds the state behind the sidebar navigation: the menu items, the signed-in user,
 * whether any livestream is live, and remote-key handling while the sidebar is expanded. The item
 * list stays empty until populateNavItems runs. Each item's click first goes through the scaffold
 * view model and then through its universal nav controller. setRemoteEventsEnabled registers
 * onEvent, which sends Back and Right to the stored dismiss callback until the listener is removed
 * again.
 */
package app.home

import androidx.lifecycle.ViewModel
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import app.auth4.AuthStateManager
import app.config.ListenerKey
import app.device.DeviceProfile
import app.guild.access.GuildAccessPolicy
import app.keys.KeyEventDispatcher
import app.keys.RemoteKey
import app.livestream.countdown.PlaybackController
import app.model.User
import app.nav.Route
import app.navigation.NavIcon
import app.navigation.NavIcons
import app.navigation.NavIndex
import app.navigation.NavItem
import app.navigation.NavItemMetadatas
import app.navigation.Overlay
import app.resources.StringProvider
import app.scaffold.AppScaffoldAndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainViewModel(
    observer: PlaybackController,
    private val stringResource: StringProvider,
    private val appScaffoldViewModel: AppScaffoldAndroidViewModel,
    accountUseCase: SessionController,
    deviceInfo: DeviceProfile,
    private val remoteControlEventDispatcher: KeyEventDispatcher,
    private val authStateManager: AuthStateManager,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val guildAvailabilityUseCase: GuildAccessPolicy,
) : ViewModel() {

    /**
     * Starts empty, and each populateNavItems call replaces the whole list rather than merging
     * into it.
     */
    private val _navItems = MutableStateFlow<List<NavItem>>(emptyList())
    val navItemsState: StateFlow<List<NavItem>> = _navItems

    /**
     * Set only while the listener is registered; disabling clears it, so the collapse callback is
     * not kept.
     */
    private var dismissAction: (() -> Unit)? = null

    /**
     * A getter, so it reads accountState only after construction, even though accountState is
     * declared below it.
     */
    val observedState get() = accountState

    val accountState: StateFlow<User?> = accountUseCase.getSessionFlow()

    /** Whether any livestream is live, for the dot on the livestreams item. */
    val isLiveState: StateFlow<Boolean> = observer.getState()

    /**
     * Evaluated once when the view model is created.
     */
    val isTelevision: Boolean = deviceInfo.isMemoryConstrained()

    fun setRemoteEventsEnabled(enabled: Boolean, onDismiss: () -> Unit = {}) {
        // The same key is used to add and to remove, so disabling removes the listener that
        // enabling added.
        val key = ListenerKey.UNIVERSAL_NAV.key()
        if (enabled) {
            remoteControlEventDispatcher.addListener(key, ::onEvent)
        } else {
            remoteControlEventDispatcher.removeListener(key)
        }
        dismissAction = if (enabled) onDismiss else null
    }

    fun populateNavItems(
        screenName: String,
        overlays: Map<NavIndex, Overlay>,
    ) {
        // Item order follows this list; with Guild unavailable, four items remain: ACCOUNT,
        // DISCOVER, LIVESTREAMS, HELP.
        val destinationList = mutableListOf(
            NavIndex.ACCOUNT,
            NavIndex.DISCOVER,
            NavIndex.LIVESTREAMS,
            NavIndex.GUILD,
            NavIndex.HELP,
        )
        // Hide the Guild entry when it is not available
        if (!guildAvailabilityUseCase.isAvailable()) {
            destinationList.remove(NavIndex.GUILD)
        }
        val newItems = destinationList.map { destination ->
            val metadata = NavItemMetadatas.all()[destination]
                ?: error("NavItemMetadata not found for NavItemIndex.${destination}")
            // accountState is read only when the list is built, so a later sign-in changes icons
            // only after populateNavItems runs again; the empty icon still carries the
            // destination's overlay.
            val icon = if (metadata.hideIfSignedIn && accountState.value?.userProfile != null) {
                NavIcon.EmptyIcon(overlays[destination])
            } else {
                NavIcons.create("", metadata.v2IconRes, overlays[destination])
            }
            // A click reports the route, screen name and args to the scaffold first; Home then
            // goes through navigateHome, which clears the back stack, while other routes are
            // pushed by path.
            NavItem(
                title = stringResource.getString(metadata.titleRes),
                icon = icon,
                index = destination,
                onClick = {
                    appScaffoldViewModel.navigateTo(metadata.route.path, screenName, metadata.route.args)
                    if (metadata.route is Route.Home) {
                        appScaffoldViewModel.universalNavController.navigateHome()
                    } else {
                        appScaffoldViewModel.universalNavController.navigateTo(metadata.route.toPath())
                    }
                },
            )
        }
        _navItems.value = newItems
    }

    /**
     * Resolved on first read and cached; the URL asks for a width limit of 300.
     */
    val avatarUrl: String by lazy {
        assetConfigUseCase
            .getAssetUrl(AssetKey.PROFILES_GENERIC_AVATAR, SizeLimit.LimitedWidth(300))
    }

    fun getSessionToken(): String? = authStateManager.getAuthState().token

    /** The sidebar takes Back and Right while it is expanded; [onReset] collapses it. */
    fun onRemoteEvent(expanded: Boolean, onReset: () -> Unit) = setRemoteEventsEnabled(expanded, onReset)

    /**
     * Back and Right count as handled even if no dismiss callback is set; every other key returns
     * false, so other handlers can take it.
     */
    private fun onEvent(key: RemoteKey): Boolean {
        return when (key) {
            RemoteKey.Back, RemoteKey.Right -> {
                dismissAction?.invoke()
                true
            }
            else -> false
        }
    }
}

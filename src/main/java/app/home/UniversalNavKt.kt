/*
 * Renders a navigation sidebar whose items and icon overlays come from MainViewModel, and expands
 * the sidebar while any item holds focus. LannoRenUniversalNav adapts a FocusController into
 * UniversalNav's focus callback, and passes it only on television. UniversalNav keeps one focus
 * flag per nav item, a focused index and an expanded flag across recompositions, and each item's
 * focus callback updates all three. Remote-event wiring exists only when a focus callback is
 * supplied.
 */
package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import nav.universal.components.ProfileIconOverlay as AccountTabIconOverlay
import nav.universal.components.LivestreamTabIconOverlay
import nav.universal.components.NavComponentV2 as NavComponent
import app.dpad.FocusController
import app.navigation.NavIndex
import org.koin.androidx.compose.koinViewModel
import app.ui.composable.Sidebar
import theme.smallSpacing

@Composable
fun LannoRenUniversalNav(
    controller: FocusController,
    selectedNavIndex: NavIndex,
    screenName: String,
    expanded: Boolean = true,
    isTelevision: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    dismissAction: () -> Unit = {},
) {
    UniversalNav(
        selectedNavIndex = selectedNavIndex,
        screenName = screenName,
        expanded = expanded,
        isTelevision = isTelevision,
        onExternalElementFocused = if (isTelevision) {
            // Off television this is null, which skips the remote-event and disposal effects at
            // the end of UniversalNav.
            controller::onExternalElementFocused
        } else {
            null
        },
        dismissAction = dismissAction,
        focusRequester = focusRequester,
    )
}

@Composable
fun UniversalNav(
    selectedNavIndex: NavIndex,
    screenName: String,
    expanded: Boolean = true,
    isTelevision: Boolean = false,
    viewModel: MainViewModel = koinViewModel(),
    onExternalElementFocused: ((Boolean) -> Unit)? = null,
    dismissAction: () -> Unit = {},
    focusRequester: FocusRequester = FocusRequester(),
) {
    val navItems by viewModel.navItemsState.collectAsState()
    val loggedInUser by viewModel.observedState.collectAsState()

    // Overlay drawn on the livestreams tab icon
    val livestreamOverlay: @Composable BoxScope.(Float) -> Unit = {
        val isLive by viewModel.isLiveState.collectAsState()
        LivestreamTabIconOverlay(isLive)
    }

    // Overlay drawn on the account tab icon, shown only when the user has a matching guild
    val accountOverlay: @Composable BoxScope.(Float) -> Unit = { size ->
        val currentGuild = loggedInUser?.viewerProfiles?.firstOrNull { it.uuid == viewModel.sessionToken }
        if (currentGuild != null) {
            // A null guild avatar falls back to the view model's avatar URL.
            AccountTabIconOverlay(currentGuild.avatarUrl ?: viewModel.getAvatarUrl(), size)
        }
    }

    // This is rebuilt as an all-false array on every recomposition, and the remote-event reset
    // callback reuses it to clear every flag.
    val defaultSelections = Array(navItems.size) { false }
    var mutableNavItems by remember { mutableStateOf(defaultSelections) }
    var focusedIndex by remember { mutableIntStateOf(0) }
    var expandedState by remember { mutableStateOf(false) }

    // When the item count changes, existing flags keep their positions and new slots start false,
    // so [true,false,false] grown to five becomes [true,false,false,false,false]. focusedIndex is
    // clamped so that 4 becomes 2 at size three; an empty list makes it -1.
    if (mutableNavItems.size != navItems.size) {
        mutableNavItems = Array(navItems.size) { index -> mutableNavItems.getOrElse(index) { false } }
        focusedIndex = focusedIndex.coerceAtMost(navItems.size - 1)
    }
    expandedState = mutableNavItems.any { it }

    Sidebar(
        isTelevision = isTelevision,
        expanded = expandedState,
        multiSelect = viewModel.isTelevision,
        content = {
            Column(
                modifier = Modifier.padding(smallSpacing)
            ) {
                navItems.forEachIndexed { index, navItem ->
                    val onFocusChanged = remember(index) {
                        { focused: Boolean ->
                            mutableNavItems[index] = focused
                            // The flags are changed in place, which does not notify Compose, so
                            // expandedState is recomputed here by hand.
                            expandedState = mutableNavItems.any { it }
                            if (focused) focusedIndex = index
                        }
                    }
                    // Only the item at focusedIndex gets true for the fourth argument, and that
                    // index follows the last item that gained focus.
                    NavComponent(
                        true,
                        focusRequester,
                        expandedState,
                        index == focusedIndex,
                        onFocusChanged,
                        navItem,
                        selectedNavIndex,
                        expanded,
                        dismissAction,
                    )
                }
            }
        },
    )

    // Runs again when the logged-in user changes, so the account overlay picks up a newly matching
    // guild.
    LaunchedEffect(loggedInUser) {
        viewModel.populateNavItems(screenName,
            mapOf(NavIndex.LIVESTREAMS to livestreamOverlay, NavIndex.ACCOUNT to accountOverlay))
    }

    LaunchedEffect(navItems) {
        if (navItems.isNotEmpty()) {
            // If selectedNavIndex is not in the list, indexOfFirst gives -1 and no item is marked.
            focusedIndex = navItems.indexOfFirst { it.index == selectedNavIndex }
        }
    }

    if (onExternalElementFocused != null) {
        // Each change of the expanded flag is reported to the view model with a reset that clears
        // all flags, and then to the external focus callback.
        LaunchedEffect(expandedState) {
            viewModel.onRemoteEvent(expandedState) { mutableNavItems = defaultSelections }
            onExternalElementFocused(expandedState)
        }
        DisposableEffect(Unit) {
            // Remote events stay enabled until this composable leaves the composition.
            onDispose { viewModel.setRemoteEventsEnabled(false) }
        }
    }
}

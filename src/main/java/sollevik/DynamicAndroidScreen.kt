/*
 * Builds a TV home screen from a HomeViewModel by collecting its flows and the watchable handler's
 * flows into Compose state. Screen-level collection starts once in a DisposableEffect, and
 * carousel events are cleared when the screen leaves composition. Children of the root Box are
 * layered in declaration order: background colour and image, then the scaffold rows or the loading
 * slot, a fading top image, the optional universal nav, and finally the sidebar overlay. Overlay
 * visibility controls whether the focus controller accepts focus, and the focus index drives the
 * top image.
 */
package sollevik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import home.TenFootUniversalNav
import app.ui.composable.TVCoilImage
import model.OverlayType
import app.model.SidebarVisibility
import app.nav.Destination
import app.navigation.NavIndex
import app.ui.text.PhotonUtils
import resources.R
import ui.sidebar.PrereleaseSidebar
import ui.sidebar.QRCodeSidebar
import ui.sidebar.SidebarOverlay
import lannoren.LannoRenScaffold
import lannoren.LannoRenScaffoldRow
import app.theme.ThemeColors

/**
 * The BoxScope receiver lets a loading slot call Box-only modifiers such as align, because it is
 * invoked inside the screen's root Box.
 */
typealias ContentSlot = @Composable BoxScope.() -> Unit

@Composable
fun DynamicAndroidScreen(
    showUniversalNav: Boolean,
    navExpanded: Boolean = true,
    vm: HomeViewModel<*>,
    loadingUI: ContentSlot
) {
    val episodeViewModel = vm.watchableHandler

    val overlayVisibility by episodeViewModel.overlayVisibility.collectAsState()
    val overlayType by episodeViewModel.overlayType.collectAsState()
    val focusedCta by episodeViewModel.cta.collectAsState()
    val user by vm.accountState.collectAsState()
    val refresh by vm.refreshing.collectAsState()
    val rows by vm.sections.collectAsState()

    // Keyed on Unit, so both start calls run once per entry into composition rather than on every
    // recomposition.
    DisposableEffect(Unit) {
        vm.collectScreenState()
        vm.observeWatchables()
        onDispose { vm.clearCarouselEvents() }
    }

    val watchable by vm.selectedWatchable.collectAsState()
    val focusController = vm.focusController

    // Focus is enabled for any visibility other than Hidden, and this re-runs on each change of
    // visibility.
    LaunchedEffect(overlayVisibility) {
        focusController.setFocusEnabled(overlayVisibility != SidebarVisibility.Hidden)
    }

    // Keyed only on user, so this runs when the account changes; it reads the current overlay
    // visibility but does not re-run when visibility alone changes.
    LaunchedEffect(user) {
        if (user != null && overlayVisibility != SidebarVisibility.Hidden && user?.isGuildMember() == true) {
            watchable?.let { vm.onItemAction(it) }
        }
    }

    val focusCount by focusController.selectedIndex.collectAsState()

    var isUniversalNavExpanded by remember { mutableStateOf(false) }

    // For example, index 2 expands the nav and index 0 or 1 collapses it; the flag resets to false
    // whenever the screen re-enters composition.
    LaunchedEffect(focusCount) {
        isUniversalNavExpanded = focusCount > 1
    }

    val backgroundHex = ThemeColors.getPrimaryBackground()

    // Theme colour is a hex string; it is always drawn fully opaque.
    val backgroundColor = try {
        // For example, "#1A2B3C" parses to 0x1A2B3C, and the OR gives 0xFF1A2B3C; a string that is
        // not valid hex falls back to Transparent.
        Color(backgroundHex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Transparent
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        TVCoilImage(
            modifier = Modifier.fillMaxWidth(),
            url = vm.backgroundImageUrl,
            contentScale = ContentScale.FillWidth,
            alpha = 1.0f
        )

        // The local copy gives one snapshot for both the emptiness check and the items passed on.
        // Rows appear only while refresh is true and the list is non-empty; otherwise the loading
        // slot fills the Box.
        val currentRows = rows
        if (refresh && currentRows.isNotEmpty()) {
            LannoRenScaffold(
                items = currentRows,
                enabled = currentRows.lastOrNull() !is LannoRenScaffoldRow.DefaultScaffoldRow,
                focusController = focusController,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            loadingUI()
        }

        // Anchored to the top and drawn above the rows, this image fades in only while the focus
        // index is above 1.
        AnimatedVisibility(
            visible = isUniversalNavExpanded,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            TVCoilImage(
                url = vm.overlayImageUrl,
                contentScale = ContentScale.FillWidth,
                alpha = 1.0f
            )
        }

        if (showUniversalNav) {
            TenFootUniversalNav(
                focusController = focusController,
                selectedScreen = NavIndex.DISCOVER,
                currentRoute = Destination.Discover.route,
                isNavExpanded = navExpanded,
                isVisible = true,
                isRefreshing = vm.pullRefresh,
                onRefreshContent = vm.onRefresh
            )
        }

        // Drawn last, so it sits above everything else; its content appears only when a focused
        // CTA exists.
        SidebarOverlay(
            visibility = overlayVisibility,
            onDismiss = episodeViewModel::hideSidebarOverlay
        ) {
            focusedCta?.let {
                when (overlayType) {
                    // EXTRA_CTA shows a QR-code panel built from the CTA's fields, and its action
                    // is forwarded to the view model.
                    OverlayType.EXTRA_CTA -> {
                        QRCodeSidebar(
                            iconRes = PhotonUtils.findPhotonInfo(it.icon),
                            title = it.title,
                            sidePanelBodyText = it.body,
                            signUpText = stringResource(R.string.guild_early_access_sign_up_at),
                            qrCodeUrl = it.qrCodeUrl,
                            userVisibleUrl = it.userVisibleUrl,
                            onCtaAction = vm.onCtaAction
                        )
                    }
                    // A missing title becomes an empty string; overlay types other than these two
                    // render nothing.
                    OverlayType.EPISODE_PRERELEASE -> {
                        PrereleaseSidebar(
                            title = it.title ?: ""
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}

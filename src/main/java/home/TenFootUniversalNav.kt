package home

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.dpad.FocusController
import app.home.LannoRenUniversalNav
import app.navigation.NavIndex

/**
 * The universal nav under the call of the dynamic screens: [selectedScreen]'s tab selected on [currentRoute],
 * drawn while [isVisible], focused through [isRefreshing]. The nav itself refreshes nothing, so
 * [onRefreshContent] is not called from it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TenFootUniversalNav(
    focusController: FocusController,
    selectedScreen: NavIndex,
    currentRoute: String,
    isNavExpanded: Boolean,
    isVisible: Boolean,
    isRefreshing: FocusRequester,
    onRefreshContent: () -> Unit,
) {
    if (isVisible) {
        LannoRenUniversalNav(
            controller = focusController,
            selectedNavIndex = selectedScreen,
            screenName = currentRoute,
            expanded = isNavExpanded,
            focusRequester = isRefreshing,
        )
    }
}

package app.ui.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.fuse.FuseState
import app.ui.composable.Bouncer as BouncerScreen

/** The bouncer screens under the names that the app scaffold calls them by. */
object BouncerScreens {
    @Composable
    fun Bouncer(
        progress: FuseState,
        shouldDisplayForceUpdate: Boolean,
        shouldDisplayMaintenance: Boolean,
        forceUpdateMessage: String,
        onOpenStore: () -> Unit,
        onRetry: () -> Any?,
        onExit: () -> Any?,
        content: @Composable () -> Unit,
    ) = BouncerScreen(progress, shouldDisplayForceUpdate, shouldDisplayMaintenance, forceUpdateMessage, onOpenStore, { onRetry() }, { onExit() }, content)
}

/** The whole screen, holding a screen's content. */
@Composable
fun CardContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

/**
 * The universal nav's sidebar: wide on a TV, widened while [expanded], and without its animation
 * where [multiSelect] marks a memory-constrained device.
 */
@Composable
fun Sidebar(isTelevision: Boolean, expanded: Boolean, multiSelect: Boolean, content: @Composable () -> Unit) {
    SidebarContent(wide = isTelevision, increaseWidth = expanded, skipAnimation = multiSelect) { content() }
}

/*
 * Lays out caller content in a fixed-width column and, with autoHide set, asks the view model to
 * hide player controls once the sidebar opens.
 */
package app.videoplayer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import org.koin.androidx.compose.koinViewModel

@Composable
fun VideoPlayerSidebar(
    width: Dp,
    autoHide: Boolean = false,
    viewModel: VideoPlayerViewModel = koinViewModel(),
    content: @Composable () -> Unit,
) {
    val sidebarOpen by viewModel.isSidebarOpen.collectAsState()

    // Keyed on the open flag, so hideControls runs once per change to open, not on each
    // recomposition.
    LaunchedEffect(sidebarOpen) {
        if (sidebarOpen && autoHide) {
            viewModel.hideControls()
        }
    }

    Column(modifier = Modifier.width(width)) {
        content()
    }
}

/*
 * Draws a full-screen backdrop whose black alpha animates between 0 and 0.5 as the sidebar is
 * shown or hidden. It shows a loading indicator in the Loading state and slides the caller's
 * content in from the right edge only when Visible. Each time the visible flag flips, the view
 * model is told, along with the dismiss callback.
 */
package ui.sidebar

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import app.model.SidebarVisibility
import app.ui.composable.LoadingIndicator
import app.videoplayer.ui.VideoPlayerAnimatedVisibility
import app.videoplayer.ui.SlideAnimationType
import org.koin.androidx.compose.koinViewModel

@Composable
fun SidebarOverlay(
    visibility: SidebarVisibility,
    viewModel: SidebarViewModel = koinViewModel(),
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Loading counts as visible, so the backdrop dims even while the content panel stays hidden.
    val isVisible = visibility != SidebarVisibility.Hidden
    val localDpadSupported = viewModel.getDpadSupported()

    // Keyed on isVisible, so it reruns only when the flag flips, not when moving between Loading
    // and Visible.
    LaunchedEffect(isVisible) { viewModel.setOverlayVisible(isVisible, onDismiss) }
    val transitionState = updateTransition(targetState = isVisible, "Sidebar overlay")
    // With D-pad support the tween lasts 0 ms, so the dim jumps straight to 0.5 or 0; otherwise it
    // fades over 200 ms.
    val alpha by
        transitionState.animateFloat(
            transitionSpec = {
                tween(
                    durationMillis = if (localDpadSupported) 0 else 200,
                    easing = FastOutSlowInEasing,
                )
            },
            label = "Background opacity",
        ) { if (it) .5f else 0f }

    Box(
        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = alpha)),
    ) {
        if (visibility == SidebarVisibility.Loading) {
            LoadingIndicator()
        }

        // The D-pad flag is passed on to this animation as well.
        VideoPlayerAnimatedVisibility(
            Modifier.fillMaxHeight().wrapContentWidth().align(Alignment.CenterEnd),
            visibility == SidebarVisibility.Visible,
            localDpadSupported,
            SlideAnimationType.HorizontalSlide,
        ) {
            Box { content() }
        }
    }
}

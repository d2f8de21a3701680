package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import toast.ToastPlacement

/**
 * Shows [content] over the player at [placement] while [enabled]; on TV it takes no focus, so the
 * remote stays on the controls.
 */
@Composable
fun ToastHost(
    enabled: Boolean,
    isTv: Boolean,
    placement: ToastPlacement,
    content: @Composable BoxScope.() -> Unit,
) {
    if (!enabled) return
    when (placement) {
        is ToastPlacement.Bottom -> Box(
            modifier = Modifier.fillMaxSize().padding(bottom = placement.offset),
            contentAlignment = Alignment.BottomCenter,
            content = content,
        )
    }
}

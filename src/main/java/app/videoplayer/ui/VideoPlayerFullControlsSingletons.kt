/*
 * Holds fixed composable lambdas for the full-controls player. Three draw nothing, one shows
 * TelveViaStatus as the controls, and one fills its space with a dimming overlay. Keeping them in
 * an object means each lambda is created once and reused across compositions.
 */
package app.videoplayer.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object VideoPlayerFullControlsSingletons {
    val emptyContent: @Composable () -> Unit = { }

    val placeholderContent: @Composable () -> Unit = { }

    val scopeContent: @Composable BoxScope.() -> Unit = { }

    val controlsContent: @Composable () -> Unit = {
        TelveViaStatus()
    }

    /**
     * Black at alpha 0.5 lets the content underneath show through at half strength.
     */
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
        )
    }
}

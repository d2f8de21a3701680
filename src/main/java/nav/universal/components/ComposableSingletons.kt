/*
 * Holds reused composable lambdas: one draws the indicator dot inside an animated visibility
 * scope, the other shows the livestream overlay as visible.
 */
package nav.universal.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope

internal object ComposableSingletons {
    val animatedVisibilityContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = { IndicatorDot() }
    val overlayBoxContentLambda: @Composable BoxScope.(Float) -> Unit =
        { LivestreamTabIconOverlay(visible = true) }
}

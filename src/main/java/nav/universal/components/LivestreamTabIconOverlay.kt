/*
 * Marks the top-end corner of an icon box with a small dot that fades in or out as the visibility
 * flag changes, drawing the shared dot lambda as content.
 */
package nav.universal.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.theme.AnimationSpecs
import app.theme.ColorTokens

/**
 * Defaults to a 3.5 dp circle in the theme error color; drawCircle fills the canvas bounds.
 */
@Composable
internal fun IndicatorDot(
    modifier: Modifier = Modifier.size(3.5.dp),
    color: Color = ColorTokens.error,
) {
    Canvas(modifier = modifier, onDraw = { drawCircle(color = color) })
}

@Composable
public fun BoxScope.LivestreamTabIconOverlay(visible: Boolean) {
    // The offset moves the dot 2 dp right and 1.5 dp up past the corner.
    AnimatedVisibility(visible = visible, modifier =
            Modifier.align(alignment = Alignment.TopEnd).offset(x = 2.dp, y = (-1.5).dp),
        enter = AnimationSpecs.fadeIn, exit = AnimationSpecs.fadeOut,
        content = ComposableSingletons.animatedVisibilityContentLambda)
}

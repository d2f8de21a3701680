/*
 * Draws a clickable, focusable thumbnail box whose focus-outline colour is tied to focus and
 * which, when visible, holds a replay image. One focus state made per call drives both the outline
 * alpha animation and the replay image choice, and its interaction source is the one handed to
 * focusable, so focus changes there reach both. The alpha parameter touches only the image.
 */
package videoplayer.components

import a1.b_2
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.focus.createFocusState
import app.resources2.DrawableIds
import app.theme.ColorTokens
import app.theme.ThemeColors
import app.ui.text.TransitionSpecs
import w.m_2
import x.f0_2
import x.k1_2
import x.k_2
import y.b0_2

@Composable
fun PlayerThumbnailOutline(
    visible: Boolean,
    alpha: Float,
    onClick: () -> Unit
) {
    val focusState = createFocusState()
    // The transition's target follows isFocused, feeding the outline alpha computed below.
    val transition = k1_2.d(focusState.isFocused, "PlayerThumbnailOutline")
    // The border is fully visible only while the thumbnail has focus
    val borderAlpha by transition.animateFloat(
        transitionSpec = TransitionSpecs.floatTransitionSpec(200),
        label = ""
    ) { focused -> if (focused) 1f else 0f }
    Box(
        modifier = Modifier
            .f()
            .g(2.dp, ColorTokens.parseHexColor(ThemeColors.focusOutline, borderAlpha))
            .focusable(interactionSource = focusState.interactionSource)
            .clickable(onClick = onClick),
        contentAlignment = b_2.a.o()
    ) {
        // When visible is false the image is skipped, but the outline, focus and click handling
        // still apply.
        if (visible) {
            m_2.a(
                focusState.isFocused,
                Modifier.c(b_2.a.e()),
                k_2.i(durationMillis = 200, easing = f0_2.d()),
                "PlayerThumbnailOutline"
            ) { focused ->
                b0_2.a(
                    painter = a2.c_2.d(if (focused) DrawableIds.replay_focused else DrawableIds.replay),
                    contentDescription = null,
                    modifier = Modifier
                        .o(187.08.dp)
                        .a(alpha)
                )
            }
        }
    }
}

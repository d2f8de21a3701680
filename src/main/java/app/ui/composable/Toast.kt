/*
 * Shows caller-supplied row content inside a rounded, tinted card that animates in and out as
 * visible changes. The transition sets the card's enter and exit motion, its alignment within a
 * full-width transparent box, and its padding. A fade from AnimationSpecs is added to both the
 * enter and exit motion. lowEndDevice is passed to both fades and to the default slide-in-from-top
 * transition.
 */
package app.ui.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.focus.BaseTransition
import app.theme.AnimationSpecs
import app.theme.ColorTokens
import app.theme.ThemeColors
import androidx.compose.ui.graphics.Color

@Composable
fun Toast(
    visible: Boolean = true,
    lowEndDevice: Boolean = false,
    transition: BaseTransition = BaseTransition.SlideInTop(lowEndDevice),
    content: @Composable RowScope.() -> Unit,
) {
    // Enter and exit each join the transition's motion with a fade through +, so the motion and
    // the fade play together.
    AnimatedVisibility(
        visible = visible,
        enter = transition.baseEnterTransition + AnimationSpecs.enterFade(lowEndDevice),
        exit = transition.baseExitTransition + AnimationSpecs.exitFade(lowEndDevice)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent),
        ) {
            // The inner box draws the card: the toast background passed through
            // ColorTokens.success with 0.66f, clipped to 9.dp rounded corners.
            Box(
                modifier = Modifier
                    .align(transition.alignment)
                    .padding(transition.offset)
                    .background(
                        color = ColorTokens.success(ThemeColors.toastBackground, 0.66f),
                        shape = RoundedCornerShape(9.dp),
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .padding(15.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    content()
                }
            }
        }
    }
}

/*
 * Pairs an enter and exit transition with the alignment and Dp offset where content is placed, and
 * each subclass fixes all four values for one placement.
 */
package app.focus

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AnimationSpecs.enterScaled
import app.theme.AnimationSpecs.exitScaled

/**
 * Enter and exit transitions together with the alignment and offset
 * they are shown at.
 */
sealed class BaseTransition(
    val baseEnterTransition: EnterTransition = EnterTransition.None,
    val baseExitTransition: ExitTransition = ExitTransition.None,
    val alignment: Alignment,
    val offset: Dp
) {
    /**
     * Sits at the top centre, offset 24.dp, with scaled enter and exit specs built from
     * isLowEndDevice.
     */
    data class SlideInTop(val isLowEndDevice: Boolean) : BaseTransition(
        baseEnterTransition = enterScaled(isLowEndDevice),
        baseExitTransition = exitScaled(isLowEndDevice),
        alignment = Alignment.TopCenter,
        offset = 24.dp
    )

    /**
     * Sits at the bottom centre, offset 72.dp, and keeps both transitions at None.
     */
    data class FadeInBottom(val isLowEndDevice: Boolean) : BaseTransition(
        alignment = Alignment.BottomCenter,
        offset = 72.dp
    )
}

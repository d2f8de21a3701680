package app.focus

import a1.b_2
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.animation.enterScaled
import app.animation.exitScaled

/**
 * Enter and exit transitions together with the alignment and offset
 * they are shown at.
 */
sealed class BaseTransition(
    val baseEnterTransition: EnterTransition = EnterTransition.None,
    val baseExitTransition: ExitTransition = ExitTransition.None,
    val alignment: b_2,
    val offset: Dp
) {
    /**
     * Both transitions depend on the low-end flag.
     */
    data class SlideInTop(val isLowEndDevice: Boolean) : BaseTransition(
        baseEnterTransition = enterScaled(isLowEndDevice),
        baseExitTransition = exitScaled(isLowEndDevice),
        alignment = b_2.n(),
        offset = 24.dp
    )

    /**
     * Keeps the base class's None transitions. Only the alignment and the 72 dp offset are set.
     */
    data class FadeInBottom(val isLowEndDevice: Boolean) : BaseTransition(
        alignment = b_2.b(),
        offset = 72.dp
    )
}

/*
 * Builds the single 200 ms fast-out-slow-in tween that animates the sticky CTA padding.
 */
package videoplayer.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

/**
 * Animation spec used for the sticky CTA padding
 */
internal object FadeAnimationSpec {
    /**
     * The segment is ignored, so showing and hiding the controls use the same tween.
     */
    fun createFadeSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return tween(
            durationMillis = 200,
            easing = FastOutSlowInEasing,
        )
    }
}

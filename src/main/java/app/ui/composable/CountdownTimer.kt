package app.ui.composable

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Counts [seconds] down and then calls [onFinished]; [content] is drawn with the share of the time
 * gone, from 0 to 1. A negative [seconds] counts nothing, and the share stays 0.
 */
@Composable
fun CountdownTimer(
    seconds: Int,
    onFinished: () -> Unit,
    content: @Composable (progress: Float) -> Unit,
) {
    val progress = remember(seconds) { Animatable(0f) }
    val finish by rememberUpdatedState(onFinished)
    LaunchedEffect(seconds) {
        if (seconds >= 0) {
            progress.animateTo(1f, tween(durationMillis = seconds * 1000, easing = LinearEasing))
            finish()
        }
    }
    content(progress.value)
}

package app.ui.composable

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A composable wrapper that implements a `CountDown`. Uses a [content]
 * that will accept a [Float] value in range of `0` to `1` that represents the progress of
 * the countdown.
 *
 * @param seconds Duration of the countdown in seconds; a negative value does not start it.
 * @param onFinished Callback that the countdown had finished.
 * @param content The content, given the current progress of the countdown.
 */
@Composable
fun CountdownWrapper(
    seconds: Int = -1,
    onFinished: suspend () -> Unit = {},
    content: @Composable (Float) -> Unit
) {
    var isStarted by remember { mutableStateOf(false) }

    val transition = updateTransition(
        isStarted,
        label = "Should start the CountDown Animation"
    )

    val animatedProgress by transition.animateFloat(
        transitionSpec = {
            tween(
                durationMillis = seconds.times(1000).coerceAtLeast(0),
                easing = LinearEasing
            )
        },
        label = "fill up button"
    ) {
        if (it) 1f else 0f
    }

    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle

    var job: Job? = null

    // Keyed on seconds: a new value restarts this effect and cancels the previous effect's
    // coroutine, along with the child launched in it. The countdown starts only if the lifecycle
    // is at least STARTED at that moment.
    LaunchedEffect(seconds) {
        isStarted =
            seconds >= 0 && lifecycleOwner.currentState.isAtLeast(Lifecycle.State.STARTED)

        if (isStarted) {
            job = launch {
                // The delay matches the tween length, so onFinished runs about when progress
                // reaches 1.
                delay(seconds.toDuration(DurationUnit.SECONDS))
                onFinished()
            }
        } else job?.cancel()
    }

    DisposableEffect(Unit) {
        onDispose { job?.cancel() }
    }

    content(animatedProgress)
}

package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime

// The date and countdown helpers as the livestream details call them, on app.util's.

/** The minutes and seconds left until a livestream starts. */
data class Countdown(val minutes: Long = 0, val seconds: Long = 0)

/** The time from now until this time, none once it has passed: 150 seconds give 2 minutes 30 seconds. */
fun LocalDateTime.toCountdown(): Countdown {
    val secondsLeft = (toEpochSeconds() - nowOrDefault().toEpochSeconds()).coerceAtLeast(0)
    return Countdown(minutes = secondsLeft / 60, seconds = secondsLeft % 60)
}

fun LocalDateTime.formatDate(): String = toShortDate()

fun LocalDateTime.formatTime(): String = toHourMinute()

fun timeZoneAbbreviation(): String = getTimeZoneName()

/** [flow] collected only while [lifecycle] is at least [state]. */
fun <T> lifecycleAwareFlow(lifecycle: Lifecycle, state: Lifecycle.State, flow: Flow<T>): Flow<T> =
    flow.flowWithLifecycle(lifecycle, state)

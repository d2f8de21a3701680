package util

import app.util.fromComponents
import app.util.startOfDay
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import app.util.isAfter as isLaterThan
import app.util.toEpochSeconds as epochSecondsOf

// The time helpers as the livestream tabs call them, on app.util's.

/** The current time by [clock]. */
fun now(clock: Clock): LocalDateTime = app.util.now(clock)

/** The current time by the system clock. */
fun nowOrDefault(): LocalDateTime = app.util.now()

/** [dateTime] with the given time of day. */
fun fromComponentsOrDefault(dateTime: LocalDateTime, hour: Int, minute: Int, second: Int, nanosecond: Int): LocalDateTime =
    dateTime.fromComponents(hour = hour, minute = minute, second = second, nanosecond = nanosecond)

/** [dateTime], a time of the local day, moved by the zone's offset as app.util's startOfDay does. */
fun startOfDayOrDefault(dateTime: LocalDateTime): LocalDateTime = dateTime.startOfDay()

fun isAfter(dateTime: LocalDateTime, other: LocalDateTime): Boolean = dateTime.isLaterThan(other)

fun LocalDateTime.toEpochSeconds(): Long = epochSecondsOf()

/*
 * Date and time helpers on kotlinx-datetime that keep LocalDateTime values as UTC wall-clock time
 * and shift them into a display zone only when formatting. Arithmetic and comparisons go through
 * epoch milliseconds read as UTC, so daylight-saving changes do not affect them. Each formatter
 * first calls toLocalTime, which moves the value into defaultTimeZone: the timeZone property if
 * set, else the system zone.
 */
package app.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

import java.util.Locale

private const val DAYS_IN_WEEK = 7
private const val HOURS_IN_DAY = 24
private const val MINUTES_IN_HOUR = 60
private const val MILLIS_PER_SECOND = 1000
private const val SECONDS_PER_MINUTE = 60
private const val SECONDS_PER_HOUR = 3600

/**
 * Shared, mutable override read on every format call through defaultTimeZone; leaving it null uses
 * the system zone, and changing it affects all later formatting.
 */
var timeZone: TimeZone? = null

private val longDateFormat = LocalDateTime.Format {
    monthName(MonthNames.ENGLISH_ABBREVIATED)
    char(' ')
    dayOfMonth(Padding.NONE)
    char(',')
    char(' ')
    year()
}

private val dayMonthFormat = LocalDateTime.Format {
    monthName(MonthNames.ENGLISH_FULL)
    char(' ')
    dayOfMonth(Padding.NONE)
}

private val shortDateFormat = LocalDateTime.Format {
    monthName(MonthNames.ENGLISH_ABBREVIATED)
    char(' ')
    dayOfMonth(Padding.NONE)
}

/**
 * Unpadded 12-hour hour, two-digit minute and an AM or PM marker, so a time on the hour prints
 * with ":00 ", which toHourMinute strips.
 */
private val timeFormat = LocalDateTime.Format {
    amPmHour(Padding.NONE)
    char(':')
    minute()
    char(' ')
    amPmMarker("AM", "PM")
}

private val timeOfDayFormat = LocalDateTime.Format {
    year()
}

/** Returns the timezone used for all app-wide datetime operations. */
fun defaultTimeZone(): TimeZone = timeZone ?: TimeZone.currentSystemDefault()

/** Converts the UTC [LocalDateTime] to the same moment in the default timezone. */
fun LocalDateTime.toLocalTime(): LocalDateTime =
    toInstant(TimeZone.UTC).toLocalDateTime(defaultTimeZone())

/**
 * Builds a copy with any given components replaced; the LocalDateTime constructor throws when a
 * component is out of range, such as month 13.
 */
fun LocalDateTime.fromComponents(
    year: Int = this.year,
    month: Int = monthNumber,
    day: Int = this.dayOfMonth,
    hour: Int = this.hour,
    minute: Int = this.minute,
    second: Int = this.second,
    nanosecond: Int = this.nanosecond
): LocalDateTime = LocalDateTime(year, month, day, hour, minute, second, nanosecond)

/** Returns the epoch time in milliseconds, reading the datetime as UTC. */
fun LocalDateTime.toEpochMillis(): Long = toInstant(TimeZone.UTC).toEpochMilliseconds()

/** Returns the epoch time in seconds, reading the datetime as UTC. */
fun LocalDateTime.toEpochSeconds(): Long = toEpochMillis() / MILLIS_PER_SECOND

/**
 * A null other counts as epoch zero, so any time after 1970 UTC is after null.
 */
fun LocalDateTime.isAfter(other: LocalDateTime?): Boolean = toEpochMillis() > (other?.toEpochMillis() ?: 0L)

/**
 * With null read as epoch zero, only times before 1970 UTC are before null.
 */
fun LocalDateTime.isBefore(other: LocalDateTime?): Boolean = toEpochMillis() < (other?.toEpochMillis() ?: 0L)

/**
 * Converts each part to milliseconds, adds them to the UTC epoch value and rebuilds a UTC
 * datetime; MINUTES_IN_HOUR doubles as seconds per minute since both are 60, so days = 1 adds
 * 24*60*60*1000 = 86,400,000.
 */
fun LocalDateTime.addParts(
    weeks: Long = 0L,
    days: Long = 0L,
    hours: Long = 0L,
    minutes: Long = 0L,
    seconds: Long = 0L,
    milliseconds: Long = 0L
): LocalDateTime = fromEpochMillis(
    toEpochMillis() +
            (weeks * DAYS_IN_WEEK * HOURS_IN_DAY * MINUTES_IN_HOUR * MINUTES_IN_HOUR * MILLIS_PER_SECOND) +
            (days * HOURS_IN_DAY * MINUTES_IN_HOUR * MINUTES_IN_HOUR * MILLIS_PER_SECOND) +
            (hours * MINUTES_IN_HOUR * MINUTES_IN_HOUR * MILLIS_PER_SECOND) +
            (minutes * MINUTES_IN_HOUR * MILLIS_PER_SECOND) +
            (seconds * MILLIS_PER_SECOND) +
            milliseconds
)

fun LocalDateTime.subtractParts(
    weeks: Long = 0L,
    days: Long = 0L,
    hours: Long = 0L,
    minutes: Long = 0L,
    seconds: Long = 0L,
    milliseconds: Long = 0L
): LocalDateTime = addParts(
    weeks = -weeks,
    days = -days,
    hours = -hours,
    minutes = -minutes,
    seconds = -seconds,
    milliseconds = -milliseconds
)

/**
 * Current time as a UTC wall-clock LocalDateTime, the form the other helpers here expect.
 */
fun now(clock: Clock = Clock.System): LocalDateTime = clock.now().toLocalDateTime(TimeZone.UTC)

/**
 * Left-pads with zeros up to length; strings already that long come back unchanged, e.g. ("5", 2)
 * gives "05".
 */
fun padStart(str: String, length: Int): String {
    var result = str
    while (result.length < length) {
        result = "0$result"
    }
    return result
}

/** Returns [toTimeString] with ":00 " removed, so times on the hour read like "5PM". */
fun LocalDateTime.toHourMinute(): String = toTimeString().replace(":00 ", "")

fun LocalDateTime.toDayMonthUpper(): String = dayMonthFormat.format(toLocalTime()).uppercase(Locale.ROOT)

/**
 * Splits the whole seconds until this time into minutes and seconds without padding: 125 seconds
 * ahead gives ("2", "5"). Past times go negative because % keeps the dividend's sign: -125 gives
 * ("-2", "-5").
 */
fun LocalDateTime.remainingMinutesAndSeconds(clock: Clock = Clock.System): CountDownStrings {
    val now = now(clock)
    val diffSeconds = toEpochSeconds() - now.toEpochSeconds()
    val remainingSeconds = diffSeconds % SECONDS_PER_MINUTE
    val minutes = (diffSeconds - remainingSeconds) / SECONDS_PER_MINUTE
    return CountDownStrings(minutes.toString(), remainingSeconds.toString())
}

fun fromEpochMillis(epochMillis: Long): LocalDateTime {
    val instant = Instant.fromEpochMilliseconds(epochMillis)
    return instant.toLocalDateTime(TimeZone.UTC)
}

/** Returns a short date format string representation of the datetime. */
fun LocalDateTime.toShortDate(): String {
    return shortDateFormat.format(toLocalTime())
}

/** Returns a long date format string representation of the datetime. */
fun LocalDateTime.toLongDate(): String {
    return longDateFormat.format(toLocalTime())
}

/**
 * Zero-pads each field to two digits and drops the hour field under one hour: 59 gives "00:59",
 * 3725 gives "01:02:05".
 */
fun formatDuration(seconds: Int): String {
    val hours = padStart((seconds / SECONDS_PER_HOUR).toString(), 2)
    val minutes = padStart((seconds % SECONDS_PER_HOUR / SECONDS_PER_MINUTE).toString(), 2)
    val remainingSeconds = padStart((seconds % SECONDS_PER_MINUTE).toString(), 2)
    return if (seconds < SECONDS_PER_HOUR) {
        "$minutes:$remainingSeconds"
    } else {
        "$hours:$minutes:$remainingSeconds"
    }
}

/** Returns a H:MM AM/PM format string representation of the datetime. */
fun LocalDateTime.toTimeString(): String = timeFormat.format(toLocalTime())

fun LocalDateTime.toTimeOfDay(): String = timeOfDayFormat.format(toLocalTime())

/** Shifts this datetime back by the system default zone's current UTC offset. */
fun LocalDateTime.startOfDay(clock: Clock = Clock.System): LocalDateTime =
    subtractParts(
        seconds = TimeZone.currentSystemDefault().offsetAt(now(clock).toInstant(TimeZone.UTC)).totalSeconds
            .toLong()
    )

package util

import kotlinx.datetime.LocalDateTime
import app.util.toHourMinute as hourMinuteOf
import app.util.toShortDate as shortDateOf

/** The viewer's time zone's short name, as the release-date texts show it. */
fun getTimeZoneName(): String = app.util.getTimeZoneName()

fun LocalDateTime.toShortDate(): String = shortDateOf()

fun LocalDateTime.toHourMinute(): String = hourMinuteOf()

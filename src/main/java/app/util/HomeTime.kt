package app.util

import java.util.TimeZone as JavaTimeZone

/** The short name of the time zone that dates are shown in, such as "CET". */
fun currentTimeZoneName(): String =
    JavaTimeZone.getTimeZone(defaultTimeZone().id).getDisplayName(false, JavaTimeZone.SHORT)

/** The current date and time, as [now] gives it. */
fun nowOrDefault() = now()

package app.graphql4

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The value of a success, else [default]. */
fun <T> AssetFlowCollector<T>.orDefault(default: T): T = getOrDefault(default)

/** This ISO-8601 instant as a UTC date and time, or null when it does not parse. */
val String.parsedTime: LocalDateTime?
    get() = runCatching { Instant.parse(this).toLocalDateTime(TimeZone.UTC) }.getOrNull()

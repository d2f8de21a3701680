package app.graphql4

import kotlinx.datetime.LocalDateTime

/** The server's `Timestamp` scalar: a UTC wall-clock time, or null for an empty value. */
data class Timestamp(val date: LocalDateTime?)

package app.util

/** The throwable with its stack trace, as the providers log it. */
fun formatException(throwable: Throwable): String = throwable.stackTraceToString()

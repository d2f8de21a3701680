/*
 * Maps Android-style integer priorities to LogLevel values and writes messages through the current
 * LogWriter, dropping any whose level that writer reports as not loggable; the build type only
 * changes what priority 1 becomes.
 */
package app.telemetry

import app.util.stackTraceToString
import logs.Logger2
import logger.LogLevel
import logger.LogWriter

internal class AndroidLogger(isRelease: Boolean) : Logger2 {

    private val minLevel = if (isRelease) LogLevel.INFO else LogLevel.DEBUG

    override fun log(priority: Int, tag: String, msg: String) {
        val level = priority.toLogLevel()
        val writer = LogWriter.current
        if (writer.isLoggable(level)) {
            writer.log(level, tag, msg)
        }
    }

    override fun log(priority: Int, tag: String, msg: String, throwable: Throwable) {
        val level = priority.toLogLevel()
        val writer = LogWriter.current
        if (writer.isLoggable(level)) {
            // Message and stack trace, split by a newline, go out as one entry.
            writer.log(level, tag, msg + "\n" + throwable.stackTraceToString())
        }
    }

    // Priority 1 maps to the level chosen for the build type.
    private fun Int.toLogLevel(): LogLevel = when (this) {
        1 -> minLevel
        // Priorities 2 to 6 map to fixed levels regardless of build type.
        2 -> LogLevel.VERBOSE
        3 -> LogLevel.DEBUG
        4 -> LogLevel.INFO
        5 -> LogLevel.WARN
        // Any other value, such as 0 or 7, falls through to ASSERT.
        6 -> LogLevel.ERROR
        else -> LogLevel.ASSERT
    }
}

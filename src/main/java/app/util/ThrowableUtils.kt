/*
 * Captures a throwable's printed stack trace as a string, flushing the writer before reading it.
 */
package app.util

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.stackTraceToString(): String {
    val result = StringWriter(256)
    val printWriter = PrintWriter(result, false)
    printStackTrace(printWriter)

    printWriter.flush()

    return result.toString()
}

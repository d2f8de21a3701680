package logging

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/** A named logger: `debug { }`, `info { }`, `warn { }`, `error { }`. */
typealias Logger = KLogger

/** Hands out the loggers that the app's classes keep, one per tag. */
object LoggerFactory {
    fun getLogger(tag: String): Logger = KotlinLogging.logger(tag)

    fun create(tag: String): Logger = getLogger(tag)
}

/** An error-level message, as the GraphQL and auth classes log it. */
fun Logger.e(message: () -> Any?) = error(message)

/** A debug-level message, as the recommendation worker logs it. */
fun Logger.d(message: () -> Any?) = debug(message)

/** A debug-level message, as the watch party's channels log it. */
fun Logger.log(message: () -> Any?) = debug(message)

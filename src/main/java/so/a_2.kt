package so

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

/**
 * The logger factory under the obfuscated name that the decompiled files import (`so.a_2.c(tag)`),
 * handed on to kotlin-logging as `logging.LoggerFactory` is.
 */
object a_2 {
    fun c(tag: String): b_2 = b_2(KotlinLogging.logger(tag))
}

/** A named logger under its obfuscated name: `b { }` logs at debug level. */
class b_2(private val logger: KLogger) {
    fun b(message: () -> Any?) = logger.debug(message)
}

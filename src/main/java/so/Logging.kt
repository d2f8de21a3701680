package so

import io.github.oshai.kotlinlogging.KLogger
import io.github.oshai.kotlinlogging.KotlinLogging

// kotlin-logging under the names that the decompiled files give it: a_2.c(name) makes a logger, b_2 is the logger,
// and its b { } logs at debug level.

object a_2 {
    fun c(name: String): b_2 = b_2(KotlinLogging.logger(name))
}

class b_2(private val logger: KLogger) : KLogger by logger {
    fun b(message: () -> Any?) = logger.debug(message)
}

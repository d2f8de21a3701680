/*
 * Sends ExoPlayer's event log lines to the kotlin-logging logger, debug messages at debug and
 * errors at error.
 */
package ralterio

import androidx.media3.exoplayer.util.EventLogger
import io.github.oshai.kotlinlogging.KotlinLogging

internal class PlayerEventLogger : EventLogger() {

    companion object {
        private val logger = KotlinLogging.logger("ExampleExoPlayer")
    }

    @Suppress("OPT_IN_USAGE")
    override fun logd(msg: String) {
        logger.debug { msg }
    }

    @Suppress("OPT_IN_USAGE")
    override fun loge(msg: String) {
        logger.error { msg }
    }
}

package ralterio

import androidx.media3.exoplayer.util.EventLogger

/**
 * Both overridden hooks pass their message unchanged to one shared logger.
 */
internal class PlayerEventLogger : EventLogger() {

    companion object {
        private val logger = so.a_2.c("ExampleExoPlayer")
    }

    @Suppress("OPT_IN_USAGE")
    override fun logd(msg: String) {
        logger.b { msg }
    }

    @Suppress("OPT_IN_USAGE")
    override fun loge(msg: String) {
        logger.b { msg }
    }
}

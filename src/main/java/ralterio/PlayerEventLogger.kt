package ralterio

import io.github.oshai.kotlinlogging.KotlinLogging
/**
 * Both overridden hooks pass their message unchanged to one shared logger.
 */
internal class PlayerEventLogger : v5.a_2() {

    companion object {
        private val logger = KotlinLogging.logger("ExampleExoPlayer")
    }

    @Suppress("OPT_IN_USAGE")
    override fun H0(msg: String) {
        logger.debug { msg }
    }

    @Suppress("OPT_IN_USAGE")
    override fun K0(msg: String) {
        logger.debug { msg }
    }
}

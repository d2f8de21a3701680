package app.di7

import app.livestream.countdown.EvsaRoService
import config.AppConfig
import org.koin.dsl.module
import org.phoenixframework.Socket
import evsaro.EvsaRoRegistry
import io.github.oshai.kotlinlogging.KotlinLogging

val socketModule = module {

    // single means every EvsaRoRegistry user shares this one socket.
    single<EvsaRoService> {
        EvsaRoRegistry(
            phoenix = createSocket(get())
        )
    }

}

private fun createSocket(config: AppConfig): Socket {
    val key = "Phoenix"
    val url: String = config.watchPartyUrl

    val logger = KotlinLogging.logger(key)

    // The callbacks only log, so open, close and error events change nothing else.
    return Socket(url).apply {
        // Socket's own logger property; the local logger is used inside the callback
        this.logger = { message -> logger.debug { "Logger: $message" } }

        onOpen { logger.debug { "Socket Opened" } }

        onClose { logger.debug { "Socket Closed" } }

        // The second error argument is ignored.
        onError { throwable, _ ->
            logger.debug { "Socket Error: ${throwable.stackTraceToString()} " }
        }
    }
}

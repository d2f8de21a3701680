package app.di7

import app.livestream.countdown.EvsaRoService
import config.AppConfig
import org.koin.dsl.module
import org.phoenixframework.Socket
import evsaro.EvsaRoRegistry
import so.a_2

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

    val logger = a_2.c(key)

    // The callbacks only log, so open, close and error events change nothing else.
    return Socket(url).apply {
        // Socket's own logger property; the local logger is used inside the callback
        this.logger = { message -> logger.b { "Logger: $message" } }

        onOpen { logger.b { "Socket Opened" } }

        onClose { logger.b { "Socket Closed" } }

        // The second error argument is ignored.
        onError { throwable, _ ->
            logger.b { "Socket Error: ${throwable.stackTraceToString()} " }
        }
    }
}

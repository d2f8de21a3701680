/*
 * Links the Phoenix channels for one party to a user-count callback. The registry fills the
 * channel map before handle is called. handle adds a count listener to the chat channel and then
 * joins the channel. Pushed updates and the join reply's payload go through the same parser.
 */
package evsaro

import app.livestream.countdown.ChannelEvent
import app.livestream.countdown.TelveViaStatus
import app.livestream.countdown.PayloadKey
import app.livestream.countdown.ResponseType
import app.livestream.countdown.ScreenHandler
import logging.LoggerFactory
import logging.log
import org.phoenixframework.Channel

class EvsaRo(): ScreenHandler {

    val topic: String = EvsaRo::class.simpleName ?: ""
    private val logger = LoggerFactory.create(topic)

    /**
     * The registry fills this per channel type; handle does nothing for a type with no entry.
     */
    val channels = mutableMapOf<TelveViaStatus, Channel>()

    override fun handle(type: TelveViaStatus, onUserCountUpdate: (Int) -> Unit) {
        // A count is passed on only if it is a Double, so 7.0 gives 7, and a missing or non-Double
        // count is dropped.
        val handlePayload: (Map<*, *>) -> Unit = { payload ->
            val count = payload[PayloadKey.COUNT.key]
            if (count is Double) {
                onUserCountUpdate(count.toInt())
            }
        }
        val channel = channels[type]
        // Only the chat channel gets the count listener; channels of other types are just joined.
        if (channel != null && type == TelveViaStatus.CHAT) {
            channel.on(ChannelEvent.USER_COUNT_UPDATE.event) { payload ->
                val mapPayload = payload.payload
                logger.log {
                    "${ChannelEvent.USER_COUNT_UPDATE.event}: $mapPayload"
                }
                handlePayload(mapPayload)
            }
        }

        // A channel that is already joined is not joined again
        if (channel?.isJoined == true) return

        try {
            channel?.join()
                ?.receive(ResponseType.OK.status) { message ->
                    val mapPayload = message.payload
                    logger.log {
                        "${ResponseType.OK.status}: $mapPayload"
                    }
                    handlePayload(mapPayload)
                }
                ?.receive(ResponseType.ERROR.status) {
                    logger.log {
                        "${ResponseType.ERROR.status}: ${it.payload}"
                    }
                }
        } catch (e: IllegalStateException) { }
    }
}

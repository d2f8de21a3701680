/*
 * Keeps one EvsaRo per party code on a single Phoenix socket. openScreen connects lazily and
 * builds or reuses the party's handler. navigate leaves that party's channels and disconnects once
 * no party remains.
 */
package evsaro

import app.livestream.countdown.TelveViaStatus
import app.livestream.countdown.Navigator
import app.livestream.countdown.ScreenHandler
import org.phoenixframework.Socket

class EvsaRoRegistry(private val phoenix: Socket): Navigator {
    private val channelsByParty = mutableMapOf<String, EvsaRo>()

    override fun navigate(partyCode: String) {
        closeParty(partyCode)

        if (channelsByParty.isEmpty()) {
            phoenix.disconnect()
        }
    }

    override fun openScreen(partyCode: String, vararg channelTypes: TelveViaStatus): ScreenHandler {
        if (!phoenix.isConnected) {
            phoenix.connect()
        }

        // A party that is already open is returned unchanged, even if other channel types are
        // asked for.
        channelsByParty[partyCode]?.let {
            return it
        }

        val newCwContainer = EvsaRo()
        channelTypes.forEach {
            // Each topic joins the status topic and the party code with a colon, for example
            // "<topic>:AB12".
            val cwContainer = phoenix.channel("${it.topic}:${partyCode}")
            newCwContainer.channels[it] = cwContainer
        }

        channelsByParty[partyCode] = newCwContainer
        return newCwContainer
    }

    fun closeParty(partyCode: String) {
        channelsByParty[partyCode]?.let { cwContainer ->
            cwContainer.channels.forEach { channel ->
                channel.value.leave()
            }
        }
        channelsByParty.remove(partyCode)

    }
}

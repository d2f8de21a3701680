/*
 * Hands each received AnalyticsEvent the injected UserContext so the event reports itself.
 */
package analytics

import analytics.guild2.AnalyticsEvent
import reporting.UserContext

class GuildEventHandler(
    private val eventReporter: UserContext,
) : ResultListener {
    override fun onResult(guildEvent: AnalyticsEvent) {
        guildEvent.report(eventReporter)
    }
}

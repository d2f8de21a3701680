/*
 * Lets each AnalyticsEvent report itself through UserContext, and reads the title from that same
 * context.
 */
package analytics

import reporting.UserContext
import app.analytics.AnalyticsEvent

class ProfileEventHandler(
    private val eventReporter: UserContext,
) : ListenerBinder {
    override fun bindListener(profileEvent: AnalyticsEvent) {
        profileEvent.report(eventReporter)
    }

    override fun getTitle(): String = eventReporter.title()
}

package analytics

import reporting.EventReporter
import tracking.AnalyticsName

/** Sends each screen action to the reporter as a named event with the route and the action. */
class ScreenActionTracker(
    private val eventReporter: EventReporter,
) : AnalyticsTracker {
    override fun trackEvent(name: String, route: String, action: AnalyticsName) =
        eventReporter.track(name, mapOf("route" to route, "action" to action.value))
}

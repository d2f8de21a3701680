package analytics

import tracking.AnalyticsName

/** Reports what the viewer does on a screen: the event's name, the screen's route and the action. */
interface AnalyticsTracker {
    fun trackEvent(name: String, route: String, action: AnalyticsName)
}

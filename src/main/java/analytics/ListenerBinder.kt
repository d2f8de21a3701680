package analytics

import app.analytics.AnalyticsEvent

/** Receives the viewer profile analytics events. */
interface ListenerBinder {
    fun bindListener(profileEvent: AnalyticsEvent)

    fun getTitle(): String
}

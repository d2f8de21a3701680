package analytics

import analytics.guild2.AnalyticsEvent

/** Receives the guild paywall's analytics events. */
interface ResultListener {
    fun onResult(guildEvent: AnalyticsEvent)
}

/*
 * Events flatten themselves through toMap(), and report() sends that map under eventName() to
 * EventReporter.track.
 */
package analytics.video

import reporting.EventReporter

sealed class AnalyticsEvent {

    fun report(eventReporter: EventReporter) {
        val contentMap = toMap()
        eventReporter.track(eventName(), contentMap)
    }

    abstract fun eventName(): String

    abstract fun toMap(): Map<String, Any?>
}

/*
 * Base for analytics events; report sends a subclass's name and property map to
 * EventReporter.track.
 */
package analytics.guild2

import reporting.EventReporter

sealed class AnalyticsEvent() {
    abstract val eventName: String
    abstract val properties: Map<String, Any?>

    fun report(eventReporter: EventReporter) {
        val props = properties
        eventReporter.track(eventName, props)
    }
}

package app.analytics

import reporting.EventReporter

/**
 * Base class for all Analytics Events.
 */
sealed class AnalyticsEvent {

    /**
     * The exact name of the event to expose to the analytics SDK.
     */
    abstract val eventName: String

    /**
     * All properties that the event provides.
     */
    abstract val properties: Map<String, Any?>

    /**
     * Dispatch the event and associated properties.
     */
    fun report(eventReporter: EventReporter) {
        // Properties are read at dispatch time, so getter-backed properties are rebuilt on every
        // report.
        eventReporter.track(eventName, properties)
    }
}

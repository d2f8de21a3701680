/*
 * Forwards each video analytics event to the EventReporter, letting the event report itself.
 */
package analytics

import analytics.video.AnalyticsEvent
import reporting.EventReporter

class VideoEventReporter(private val eventReporter: EventReporter) : EventSink {
    override fun handle(videoEvent: AnalyticsEvent) {
        videoEvent.report(eventReporter)
    }
}

package analytics

import analytics.video.AnalyticsEvent

/** Receives the video player's analytics events. */
interface EventSink {
    fun handle(videoEvent: AnalyticsEvent)
}

/** The name under which the video presenters take the sink. */
typealias VideoEventHandler = EventSink

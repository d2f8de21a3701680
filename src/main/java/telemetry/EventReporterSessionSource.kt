package telemetry

import reporting.UserContext
import segment.SegmentConfig

/**
 * A [SegmentConfig] that reads the reporter id and the session id
 * from a [UserContext].
 */
class EventReporterSessionSource(
    private val eventReporter: UserContext
) : SegmentConfig() {
    /**
     * Getters read from eventReporter on every access, so later id changes show through.
     */
    override val reporterId: String
        get() = eventReporter.getReporterId()
    override val sessionId: String
        get() = eventReporter.getSessionId()
    override val videoTitle: String
        get() = eventReporter.title()
}

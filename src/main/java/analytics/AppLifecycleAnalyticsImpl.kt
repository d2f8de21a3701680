package analytics

import reporting.EventReporter
import analytics.signout.ScreenName
import analytics.signout.SegmentTrackPage
import io.github.oshai.kotlinlogging.KotlinLogging
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class AppLifecycleAnalyticsImpl(
    private val eventReporter: EventReporter,
) : ScreenHandler {

    override fun resolveScreen(
        to: String,
        from: String?,
        screenName: ScreenName?,
        contentId: String?,
    ): String {
        logger.debug {
            "screenOpened: to: $to, from: $from, screenName: $screenName"
        }
        // The navigation context (from, referring screen, target and content) becomes the JSON
        // segmentVars payload.
        val screen = SegmentTrackPage(
            from = from,
            screenName = screenName,
            to = to,
            contentId = contentId,
        )
        // A null screenName is sent as the text "null". The returned string is whatever
        // reportScreen returns.
        return eventReporter.reportScreen(
            screenName = screenName.toString(),
            segmentVars = Json.encodeToString(screen)
        )
    }

    override fun openScreen(theaterId: String) {
        eventReporter.openScreen(theaterId)
    }
    
    companion object {

        private val logger = KotlinLogging.logger("AppLifecycleAnalyticsImpl")

    }
}

/*
 * Builds a SegmentTrackPage from the screen-transition arguments and encodes it to JSON with
 * kotlinx.serialization. It passes that JSON and the screen name to EventReporter and returns the
 * string the reporter gives back, while openScreen only passes the id through.
 */
package analytics

import io.github.oshai.kotlinlogging.KotlinLogging
import io.github.oshai.kotlinlogging.KLogger
import reporting.EventReporter
import analytics.signout.ScreenName
import analytics.signout.SegmentTrackPage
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
        val screen = SegmentTrackPage(
            from = from,
            screenName = screenName,
            to = to,
            contentId = contentId,
        )
        // Calling toString on the nullable screenName turns a null into the text "null" rather
        // than failing.
        return eventReporter.reportScreen(
            screenName = screenName.toString(),
            segmentVars = Json.encodeToString(screen)
        )
    }

    override fun openScreen(theaterId: String) {
        eventReporter.openScreen(theaterId)
    }
    
    companion object {

        private val logger: KLogger = KotlinLogging.logger("AppLifecycleAnalyticsImpl")

    }
}

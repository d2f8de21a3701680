/*
 * Turns referral events into tracked analytics events. onValue dispatches on the event type, and a
 * viewed prompt is copied into a PIFReferralPromptViewed, encoded to JSON and sent to
 * EventReporter.track.
 */
package analytics

import reporting.EventReporter
import app.referral.ReferralEvent
import app.referral.event.PIFReferralPromptViewed
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ReferralPromptHandler(
    private val eventReporter: EventReporter,
) : ValueListener {

    override fun onValue(pifEvent: ReferralEvent) {
        when (pifEvent) {
            is ReferralEvent.ReferralPromptViewed -> reportPromptViewed(
                pifEvent
            )
        }
    }

    private fun reportPromptViewed(event: ReferralEvent.ReferralPromptViewed) {
        // The event name is fixed, so every viewed prompt is tracked under one name, with cta,
        // location and project as its properties.
        eventReporter.track(
            "PIF Referral Prompt Viewed",
            Json.encodeToString(
                PIFReferralPromptViewed(
                    cta = event.cta,
                    location = event.location,
                    project = event.project,
                )
            )
        )
    }
}

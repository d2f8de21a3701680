/*
 * Forwards each ScreenEvents callback unchanged to the injected EventReporter, passing the
 * navigation user and profile fields in their declared order.
 */
package analytics

import reporting.EventReporter

class AnalyticsAdapter(
    private val eventReporter: EventReporter,
) : ScreenEvents {
    override fun onOpen() {
        eventReporter.onOpen()
    }

    override fun onNavigate(
        firstName: String,
        lastName: String,
        userUUID: String,
        email: String,
        profileId: String,
    ) {
        eventReporter.onNavigate(firstName, lastName, userUUID, email, profileId)
    }

    override fun onClose() {
        eventReporter.onClose()
    }

}

package analytics

import reporting.UserContext

/** Sends the account load events, each with the device's anonymous id and the open project. */
class UserAccountEventTracker(
    private val eventReporter: UserContext,
) : UserAccountAnalytics {
    override fun onLoadStarted() = report("User Account Load Started")

    override fun onLoadCompleted() = report("User Account Load Completed")

    private fun report(name: String) =
        eventReporter.track(name, mapOf("anonymous_id" to eventReporter.anonymousId(), "project" to eventReporter.project()))
}

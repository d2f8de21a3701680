package app.diagnostics

/** A check of the device's connection to the app's services, reported to the crash reporter's breadcrumbs. */
interface HealthCheck {
    fun runCheck()
}

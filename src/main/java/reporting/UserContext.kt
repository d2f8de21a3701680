package reporting

/**
 * An [EventReporter] that also knows who reports: the device's anonymous id, the session, the app
 * and the project that the viewer has open.
 */
interface UserContext : EventReporter {
    fun anonymousId(): String

    fun project(): String

    fun title(): String

    fun getReporterId(): String

    fun getSessionId(): String
}

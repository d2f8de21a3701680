package segment

/**
 * The ids that the analytics service knows the device and the viewing session by, for the
 * request headers, the help screen and the playback monitor.
 */
abstract class SegmentConfig {
    abstract val reporterId: String

    abstract val sessionId: String

    /** The app's name, that the playback monitor reports as each view's title. */
    abstract val videoTitle: String

    /** The device's analytics id, sent as the anonymous and device id headers. */
    val anonymousId: String get() = reporterId

    /** The viewing session's id, sent as the request id header. */
    val requestId: String get() = sessionId

    /** The device's analytics id as the help screen shows it. */
    val siteKey: String get() = reporterId

    /** The viewing session's id as the help screen shows it. */
    val networkCode: String get() = sessionId

    /** The device's analytics id, the user id that the experiments decide for. */
    fun getUserId(): String = reporterId
}

package segment

/**
 * The ids that the analytics service knows the device and the viewing session by, for the
 * request headers, the help screen and the playback monitor.
 */
abstract class SegmentConfig {
    abstract val reporterId: String

    abstract val sessionId: String
}

package segment

/**
 * The ids of the event reporter's current session, for the services that report beside it.
 */
abstract class SegmentConfig {
    abstract val reporterId: String
    abstract val sessionId: String
}

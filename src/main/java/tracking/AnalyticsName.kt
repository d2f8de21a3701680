package tracking

/** Names that screens give their analytics events: the screen, and what the viewer does there. */
enum class AnalyticsName(val value: String) {
    LivestreamScreen("Livestream Screen"),
    Watch("Watch"),
}

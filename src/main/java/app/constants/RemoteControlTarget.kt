package app.constants

/**
 * The rows whose remote-control handlers a screen registers under its controller key followed by [key]
 * (the season picker's row key and the featured carousel's).
 */
enum class RemoteControlTarget {
    SEASON_PICKER,
    FEATURED_CAROUSEL;

    val key: String get() = name
}

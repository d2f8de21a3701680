package config

/** The keys of the home rows' features: a focus controller and its remote handlers are registered under key(). */
enum class FeatureKey {
    FEATURED_CAROUSEL;

    fun key(): String = name
}

/** The keys of the home rows' stored settings. */
enum class StorageKey {
    IS_CAROUSEL_VIDEO_MUTED;

    fun key(): String = name.lowercase()
}
